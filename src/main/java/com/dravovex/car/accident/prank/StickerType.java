/*
 * Names eight sticker categories as plain constants with no fields or behavior.
 */
package com.dravovex.car.accident.prank;

public enum StickerType {

    BROKEN_GLASS,
    FIRE_SMOKE,
    SCRACHES,
    DENTS,
    WHEELS,
    POLICE,
    BOOTS,
    TICKETS;
}
