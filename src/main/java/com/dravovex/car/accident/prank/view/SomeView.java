package com.dravovex.car.accident.prank.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravovex.car.accident.prank.DirType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a photo fitted into the view. The finger traces the part to keep; when it lifts, the
 * outline closes and everything outside it becomes transparent.
 */
public class SomeView extends View {

    public interface FreeCropListener {
        void onCrop();

        void onReset();
    }

    private Bitmap bitmap;
    private Bitmap cropBitmap;
    // traced points, in the photo's own pixels
    private List<PointF> points = new ArrayList<>();
    private Path linePath = new Path();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FreeCropListener freeCropListener;

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.YELLOW);
    }

    public void setFreeCropListener(FreeCropListener freeCropListener) {
        this.freeCropListener = freeCropListener;
    }

    public void initBitmap(String path) {
        bitmap = BitmapFactory.decodeFile(path);
        invalidate();
    }

    // the photo's scale in the view
    private float getScale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = getScale();
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(cropBitmap != null ? cropBitmap : bitmap, 0, 0, null);
        canvas.restore();
        if (cropBitmap == null) {
            canvas.drawPath(linePath, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // tracing ends with a crop; a new one starts after a reset
        if (bitmap == null || cropBitmap != null) {
            return false;
        }
        float scale = getScale();
        float x = event.getX(), y = event.getY();
        PointF point = new PointF((x - (getWidth() - bitmap.getWidth() * scale) / 2) / scale,
                (y - (getHeight() - bitmap.getHeight() * scale) / 2) / scale);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                points.clear();
                linePath.reset();
                linePath.moveTo(x, y);
                points.add(point);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                linePath.lineTo(x, y);
                points.add(point);
                break;
            }
            case MotionEvent.ACTION_UP: {
                points.add(point);
                // a dot or a stroke encloses nothing
                if (points.size() > 2) {
                    crop();
                } else {
                    points.clear();
                    linePath.reset();
                }
                break;
            }
        }
        invalidate();
        return true;
    }

    private void crop() {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF point : points) {
            path.lineTo(point.x, point.y);
        }
        path.close();
        cropBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        // keep the photo only where the outline was filled
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (freeCropListener != null) {
            freeCropListener.onCrop();
        }
    }

    public void resetView() {
        cropBitmap = null;
        points.clear();
        linePath.reset();
        invalidate();
        if (freeCropListener != null) {
            freeCropListener.onReset();
        }
    }

    public void rotateBitmap() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        invalidate();
    }

    /**
     * Writes the cut-out, trimmed to the outline's bounds, as a PNG into the FREE_CROP folder and
     * returns its path, or null when it can't be written.
     */
    public String saveImage() {
        float left = cropBitmap.getWidth(), top = cropBitmap.getHeight(), right = 0, bottom = 0;
        for (PointF point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        // an outline beside the photo keeps at least one pixel of it
        int x = Math.min(cropBitmap.getWidth() - 1, Math.max(0, (int) left));
        int y = Math.min(cropBitmap.getHeight() - 1, Math.max(0, (int) top));
        int width = Math.min(cropBitmap.getWidth(), (int) Math.ceil(right)) - x;
        int height = Math.min(cropBitmap.getHeight(), (int) Math.ceil(bottom)) - y;
        Bitmap trimmed = Bitmap.createBitmap(cropBitmap, x, y, Math.max(1, width), Math.max(1, height));
        try {
            File file = File.createTempFile("crop_", ".png", DirType.FREE_CROP.getDir(getContext()));
            FileOutputStream out = new FileOutputStream(file);
            trimmed.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
