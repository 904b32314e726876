/*
 * A signing pad view that smooths touch strokes into quadratic curves and bakes them into an
 * offscreen bitmap. That bitmap also carries dotted guide lines (two diagonals and a centre cross)
 * and optional centred text. onSizeChanged has to run first, because it builds the bitmap, the
 * paints and the stroke lists that touch handling, drawing and saving rely on. Each finished
 * stroke is kept in mSavePath with the paint it was drawn with. Undo and redo move strokes between
 * mSavePath and mDeletePath, and redrawBitmap replays what is left onto a fresh bitmap. The bitmap
 * can be written out as a PNG, either to a folder (optionally cropped to its non-background area)
 * or to the gallery.
 */
package com.ellerex.pinyin01.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import common.kit.app.tools.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.xebz.pinyin.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SignatureView extends View {

    /**
     * Last touch point accepted by touchMove; smaller moves do not update it, so they add up until
     * they pass the threshold.
     */
    private float mX, mY;
    private float mPaintTextWidth = 15;
    private float mPaintWidth = 15;
    private int mPaintColor = Color.BLACK;
    /**
     * Fills the bitmap in initCanvas and is the colour clearBlank treats as empty, so a change
     * only shows once the bitmap is next rebuilt.
     */
    private int mBgColor = Color.WHITE;
    /**
     * Offscreen image holding the guides, the text and the finished strokes; it is what both save
     * methods write out.
     */
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;

    private Paint mPaint;
    private Paint textPaint;
    private Paint imaginaryLinePaint;

    private Path mPath;
    /**
     * Kept after being built so onDraw can paint them each frame; topLeftPath being null means the
     * guides still have to be drawn into the current bitmap.
     */
    private Path topLeftPath, topRightPath, topBottomPath, leftRightPath;
    /**
     * Stroke in progress, added to mSavePath when the finger lifts.
     */
    private DrawPath mDrawPath;

    /**
     * Strokes currently shown, oldest first; mDeletePath holds undone strokes, and its last entry
     * is the next to redo. Both lists are created in onSizeChanged, so they are null before the
     * first layout.
     */
    private List<DrawPath> mSavePath;
    private List<DrawPath> mDeletePath;

    private Typeface mFace;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mPaint itself is only built later, in onSizeChanged, from this width.
        mPaintWidth = getResources().getDimension(R.dimen.paint_width);
    }

    /**
     * 清除画板
     */
    public void clear() {
        // The null check covers calls made before the first layout, when the lists have not been
        // created yet; strokes that were undone are cleared too, so redo cannot bring them back.
        if (mSavePath != null && (mSavePath.size() > 0 || mDeletePath.size() > 0)) {
            mSavePath.clear();
            mDeletePath.clear();
            redrawBitmap();
        }
    }

    /**
     * 添加图片到相册
     *
     * @param context  上下文
     * @param filePath file path
     */
    public void galleryAddPic(Context context, String filePath) {
        context = context.getApplicationContext();
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public Bitmap getBitMap() {
        // The drawing cache is switched on just long enough to grab a snapshot of the view as it
        // appears on screen, not only mBitmap; a copy is returned, as switching the cache off
        // recycles it.
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap cache = getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(cache.getConfig(), false);
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 撤销
     */
    public void goBack() {
        if (mSavePath != null && mSavePath.size() > 0) {
            // Undo moves the newest stroke onto the redo list and rebuilds the bitmap from what is
            // left, since a stroke baked into a bitmap cannot be erased on its own.
            DrawPath drawPath = mSavePath.get(mSavePath.size() - 1);
            mDeletePath.add(drawPath);
            mSavePath.remove(mSavePath.size() - 1);
            redrawBitmap();
        }
    }

    /**
     * 前进
     */
    public void goForward() {
        if (mDeletePath != null && mDeletePath.size() > 0) {
            // Redo restores the most recently undone stroke first: after strokes A, B, C and two
            // undos, redo brings back B before C.
            DrawPath drawPath = mDeletePath.get(mDeletePath.size() - 1);
            mSavePath.add(drawPath);
            mDeletePath.remove(mDeletePath.size() - 1);
            redrawBitmap();
        }
    }

    /**
     * 是否有效签名
     *
     * @return true 有效，false 无效
     */
    public boolean isSign() {
        // Only recorded strokes count; the guides and text drawn into the bitmap do not.
        return mSavePath != null && mSavePath.size() > 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is read on each frame because the guide and text placement below depend on it.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();


        // Guides are drawn into the bitmap once per rebuild; onSizeChanged and redrawBitmap clear
        // topLeftPath after making a fresh bitmap.
        if (topLeftPath == null) {
            imaginaryLineInitPath();
        }
        canvas.drawPath(topLeftPath, imaginaryLinePaint);
        canvas.drawPath(topRightPath, imaginaryLinePaint);
        canvas.drawPath(topBottomPath, imaginaryLinePaint);
        canvas.drawPath(leftRightPath, imaginaryLinePaint);

        drawText(canvas);

        // The bitmap holds the finished strokes; the live stroke is drawn over it until ACTION_UP
        // bakes it in.
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    private int mWidth;
    private int mHeight;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is rebuilt at the new size, which discards anything drawn before; the stroke
        // history is reset to match, and the guides and text are painted in again.
        initCanvas();
        topLeftPath = null;
        isInitText = false;
        // Paints are created after the bitmap. setPaint reads mPaintColor and mPaintWidth, so a
        // colour or width set before layout carries over.
        setImaginaryLinePaint();
        setTextPaint();
        setPaint();
        mSavePath = new ArrayList<>();
        mDeletePath = new ArrayList<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger bakes the stroke into the bitmap and records it for undo;
                // clearing mPath stops onDraw from drawing it twice. A new stroke ends what redo
                // could bring back.
                mBitmapCanvas.drawPath(mPath, mPaint);
                mSavePath.add(mDrawPath);
                mDeletePath.clear();
                mPath = null;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 保存到指定目录
     *
     * @param filePath filePath
     * @param fileName fileName
     * @param clip     true 剪切，false 不剪切
     * @param blank    剪切时保留的边缘空白
     * @return 保存的文件路径
     */
    public String save(String filePath, String fileName, boolean clip, int blank) throws IOException {
        // Writes mBitmap rather than a snapshot of the view, so the file holds the bitmap's
        // guides, text and strokes.
        Bitmap bitmap = mBitmap;
        if (clip) {
            // Cropping keeps only the box around pixels that differ from mBgColor, widened by
            // blank; guides and text in the bitmap count as content too.
            bitmap = clearBlank(bitmap, blank);
        }
        File file = new File(filePath, fileName);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole PNG is encoded in memory first, so the file is only opened once encoding has
        // finished.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();

        if (bytes != null) {
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // An existing file with the same name is replaced.
            if (file.exists()) {
                file.delete();
            }
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(bytes);
            }
        }
        // Returns the path built from filePath and fileName.
        return file + "";
    }

    /**
     * 保存到相册
     *
     * @param fileName     filePath
     * @param saveListener saveListener
     */
    public void save(Context context, String fileName, SaveListener saveListener) {
        Bitmap bitmap = mBitmap;
        // From Android Q the image goes through MediaStore into DCIM/signImage under fileName.
        // Before Q it is written to external storage under a folder named after the app, with a
        // timestamp name, and then passed to the media scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSignImage(fileName, bitmap, saveListener);
        } else {
            try {
                String path = save(Environment.getExternalStorageDirectory() + "/" + AppUtils.getAppName(getContext()), System.currentTimeMillis() + ".png", false, 0);
                galleryAddPic(context, path);
                // The listener is called on the caller's thread, after the write has returned or
                // thrown.
                saveListener.succeed();
            } catch (IOException e) {
                e.printStackTrace();
                saveListener.failed();
            }
        }
    }

    /**
     * Inserts a MediaStore entry and writes the PNG into the Uri it returns. An exception from the
     * insert, the stream or the encoding is reported through failed rather than thrown.
     */
    public void saveSignImage(String fileName, Bitmap bitmap, SaveListener saveListener) {
        try {
            // 设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            // 设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // 兼容Android Q和以下版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // android Q中不再使用DATA字段，而用RELATIVE_PATH代替
                // RELATIVE_PATH是相对路径不是绝对路径
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM" + "/" + "signImage");
            } else {
                contentValues.put(MediaStore.Images.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            // 设置文件类型
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // 执行insert操作，向系统文件夹中添加文件
            // EXTERNAL_CONTENT_URI代表外部存储器
            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                // 若生成了uri，则表示该文件添加成功
                // 使用流将内容写入该uri中即可
                try (OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri)) {
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    }
                }
            } else {
                // No entry was made, so nothing is saved.
                saveListener.failed();
                return;
            }
            saveListener.succeed();
        } catch (Exception e) {
            e.printStackTrace();
            saveListener.failed();
        }
    }

    /**
     * 设置文字
     *
     * @param text text
     */
    public void setText(String text) {
        // drawText reads this on every frame, but the text goes into the bitmap only when the
        // bitmap is next rebuilt; the setter does not request a redraw itself.
        this.text = text;
    }

    /**
     * 设置背景颜色
     *
     * @param bgColor bgColor
     */
    public void setBgColor(@ColorInt int bgColor) {
        // Used only when the bitmap is next rebuilt (size change, clear, undo or redo) and by
        // later crops.
        this.mBgColor = bgColor;
    }

    /**
     * 设置画笔颜色
     *
     * @param mPaintColor mPaintColor
     */
    public void setPaintColor(int mPaintColor) {
        this.mPaintColor = mPaintColor;
        setPaint();
    }

    /**
     * 设置画笔粗度
     */
    public void setPaintWidth(int mPaintWidth) {
        // Zero or negative widths become 10. A new paint is built, so strokes already made keep
        // their width.
        this.mPaintWidth = mPaintWidth <= 0 ? 10 : mPaintWidth;
        setPaint();
    }

    /**
     * 初始化画布
     */
    private void initCanvas() {
        // Replaces the bitmap at the view's current size and fills it with mBgColor;
        // Bitmap.createBitmap rejects a zero width or height.
        mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBitmapCanvas = new Canvas(mBitmap);
        mBitmapCanvas.drawColor(mBgColor);
    }

    private void touchDown(MotionEvent event) {
        // Each stroke gets its own Path, paired with the paint in use now, so later paint changes
        // leave it as it was.
        mPath = new Path();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(x, y);
        mDrawPath = new DrawPath();
        mDrawPath.path = mPath;
        mDrawPath.paint = mPaint;
    }

    private void touchMove(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        final float previousX = mX;
        final float previousY = mY;
        final float dx = Math.abs(x - previousX);
        final float dy = Math.abs(y - previousY);
        // Moves under 3 px on both axes are ignored. The curve uses the last point as its control
        // point and ends at the midpoint: going from (10, 10) to (20, 14) adds quadTo(10, 10, 15,
        // 12), which rounds the corners between samples.
        if (dx >= 3 || dy >= 3) {
            final float cX = (x + previousX) / 2;
            final float cY = (y + previousY) / 2;
            mPath.quadTo(previousX, previousY, cX, cY);
            mX = x;
            mY = y;
        }
    }

    /*
     * 剪切 bitmap 空白
     *
     * @param bitmap  需要剪切的 Bitmap
     * @param blank   保留边缘空白
     * @return        返回 Bitmap
     */
    private Bitmap clearBlank(Bitmap bitmap, int blank) {
        // Finds the outermost rows and columns holding any pixel not equal to mBgColor, then crops
        // to that box.
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        int mWidthPixel = width - 1;
        int mHeightPixel = height - 1;
        int[] bitmapWidthColor = new int[width];
        int top = 0, left = 0, right = 0, bottom = 0;
        boolean isStop;

        // 上
        for (int y = 0; y < height; y++) {
            // Reads one row at a time into a buffer one row wide; the top scan stops at the first
            // row with content.
            bitmap.getPixels(bitmapWidthColor, 0, width, 0, y, width, 1);
            boolean isFindTop = false;
            label:
            for (int x = 0; x < width; x++) {
                isStop = bitmapWidthColor[x] != mBgColor;
                if (isStop) {
                    top = y;
                    isFindTop = true;
                    break label;
                }
            }
            if (isFindTop) {
                break;
            }
        }

        // 下
        for (int y = mHeightPixel; y >= 0; y--) {
            // The same row test runs from the bottom up, giving the last row with content.
            bitmap.getPixels(bitmapWidthColor, 0, width, 0, y, width, 1);
            boolean isFindBottom = false;
            label:
            for (int x = 0; x < width; x++) {
                isStop = bitmapWidthColor[x] != mBgColor;
                if (isStop) {
                    bottom = y;
                    isFindBottom = true;
                    break label;
                }
            }
            if (isFindBottom) {
                break;
            }
        }

        int[] bitmapHeightColor = new int[height];
        // 左
        for (int x = 0; x < width; x++) {
            // A stride of 1 with a width of 1 reads column x, top to bottom, into the column-sized
            // buffer.
            bitmap.getPixels(bitmapHeightColor, 0, 1, x, 0, 1, height);
            boolean isFindLeft = false;
            label:
            for (int y = 0; y < height; y++) {
                isStop = bitmapHeightColor[y] != mBgColor;
                if (isStop) {
                    left = x;
                    isFindLeft = true;
                    break label;
                }
            }
            if (isFindLeft) {
                break;
            }
        }

        // 右
        for (int x = mWidthPixel; x > 0; x--) {
            // Scans columns from the right edge inward, down to column 1.
            bitmap.getPixels(bitmapHeightColor, 0, 1, x, 0, 1, height);
            boolean isFindRight = false;
            label:
            for (int y = 0; y < height; y++) {
                isStop = bitmapHeightColor[y] != mBgColor;
                if (isStop) {
                    right = x;
                    isFindRight = true;
                    break label;
                }
            }
            if (isFindRight) {
                break;
            }
        }

        // If no pixel differs from the background, all four bounds stay 0 and the crop is the
        // top-left pixel widened by blank.
        if (blank < 0) {
            blank = 0;
        }

        // Widening is clamped to the bitmap. With width 100, left 20, right 70 and blank 10, the
        // crop spans x 10 to 80, 71 pixels wide; with blank 30, left clamps to 0 and right to 99.
        left = left - blank > 0 ? left - blank : 0;
        top = top - blank > 0 ? top - blank : 0;
        right = right + blank > mWidthPixel ? mWidthPixel : right + blank;
        bottom = bottom + blank > mHeightPixel ? mHeightPixel : bottom + blank;

        // The +1 is needed because right and bottom are inclusive pixel indexes.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    private void redrawBitmap() {
        // A fresh bitmap loses the guides and text as well, so both flags are reset for onDraw to
        // paint them back. Each kept stroke is then replayed, oldest first, with its own paint.
        initCanvas();
        topLeftPath = null;
        isInitText = false;
        for (DrawPath drawPath : mSavePath) {
            mBitmapCanvas.drawPath(drawPath.path, drawPath.paint);
        }
        invalidate();
    }

    /**
     * Reports to the caller whether the gallery save worked.
     */
    public interface SaveListener {
        void succeed();

        void failed();
    }

    /**
     * Pairs a finished stroke with the paint it was drawn with, so replays keep each stroke's own
     * colour and width.
     */
    public class DrawPath {
        public Paint paint;
        public Path path;
    }

    private String text;
    /**
     * Set once the text has been drawn into the current bitmap, and cleared whenever the bitmap is
     * rebuilt.
     */
    private boolean isInitText;

    private void setImaginaryLinePaint() {
        imaginaryLinePaint = new Paint();
        imaginaryLinePaint.reset();
        imaginaryLinePaint.setAntiAlias(true);//设置抗锯齿
        imaginaryLinePaint.setStyle(Paint.Style.STROKE);//设置画笔风格
        imaginaryLinePaint.setStrokeWidth(3);
        imaginaryLinePaint.setColor(getResources().getColor(R.color.imaginary_line_color));//设置颜色
        Path path = new Path();//可以定义为虚线的路径
        // Dots are stamped from a circle of radius 2 px every 8 px along each line.
        path.addCircle(0, 0, 2, Path.Direction.CW);//定义虚线的类型，这里定义的为圆点虚线
        //设置路径效果的实例：路径效果      间隔距离   偏移量   拉伸器
        PathDashPathEffect mPathDashPathEffect = new PathDashPathEffect(path, 8, 0,
                PathDashPathEffect.Style.ROTATE);
        //设置Paint的路径效果
        imaginaryLinePaint.setPathEffect(mPathDashPathEffect);//参数是路径效果对象
    }

    //测量文字高度
    private float getTextHeight(Paint paint) {
        // Full line height is bottom minus top, rounded up: a top of -20.3 and a bottom of 5.1
        // give 26.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.bottom - fm.top);
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str);
    }

    private void drawText(Canvas canvas) {
        if (text == null) {
            return;
        }
        float textWidth = getTextWidth(textPaint, text);
        // Centres the text horizontally: half the view width (integer division) minus half the
        // measured width.
        float pathX = mWidth / 2 - textWidth / 2;
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Places the baseline so the font's top-to-bottom box sits around the middle: height 400,
        // descent 10, top -48 and bottom 12 give 200 - 10 + 30 = 220.
        int baseline = getHeight() / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
        if (!isInitText) {
            // Text is written into the bitmap once per rebuild, and drawn to the screen canvas on
            // every frame.
            initTextPath(pathX, baseline);
        }
        canvas.drawText(text, pathX, baseline, textPaint);
    }

    private void initTextPath(float x, float y) {
        isInitText = true;
        mBitmapCanvas.drawText(text, x, y, textPaint);
    }

    private void imaginaryLineInitPath() {
        // With a 10 dp inset, builds two corner-to-corner diagonals plus a vertical and a
        // horizontal centre line. Each is drawn into the bitmap and kept for onDraw.
        int padding = SizeUtils.dp2px(10);
        topLeftPath = new Path();
        topLeftPath.reset();
        topLeftPath.moveTo(padding, padding);
        topLeftPath.lineTo(mWidth - padding, mHeight - padding);
        mBitmapCanvas.drawPath(topLeftPath, imaginaryLinePaint);

        topRightPath = new Path();
        topRightPath.reset();
        topRightPath.moveTo(mWidth - padding, padding);
        topRightPath.lineTo(padding, mHeight - padding);
        mBitmapCanvas.drawPath(topRightPath, imaginaryLinePaint);

        topBottomPath = new Path();
        topBottomPath.reset();
        topBottomPath.moveTo(mWidth / 2, padding);
        topBottomPath.lineTo(mWidth / 2, mHeight - padding);
        mBitmapCanvas.drawPath(topBottomPath, imaginaryLinePaint);

        leftRightPath = new Path();
        leftRightPath.reset();
        leftRightPath.moveTo(padding, mHeight / 2);
        leftRightPath.lineTo(mWidth - padding, mHeight / 2);
        mBitmapCanvas.drawPath(leftRightPath, imaginaryLinePaint);
    }

    private void drawImaginaryLine(Canvas canvas) {
        // Builds the same four lines as new paths on each call and draws them into both the bitmap
        // and the given canvas.
        int padding = SizeUtils.dp2px(10);
        Path path = new Path();
        path.reset();
        path.moveTo(padding, padding);
        path.lineTo(mWidth - padding, mHeight - padding);
        mBitmapCanvas.drawPath(path, imaginaryLinePaint);
        canvas.drawPath(path, imaginaryLinePaint);

        Path path2 = new Path();
        path2.reset();
        path2.moveTo(mWidth - padding, padding);
        path2.lineTo(padding, mHeight - padding);
        mBitmapCanvas.drawPath(path2, imaginaryLinePaint);
        canvas.drawPath(path2, imaginaryLinePaint);

        Path path3 = new Path();
        path3.reset();
        path3.moveTo(mWidth / 2, padding);
        path3.lineTo(mWidth / 2, mHeight - padding);
        mBitmapCanvas.drawPath(path3, imaginaryLinePaint);
        canvas.drawPath(path3, imaginaryLinePaint);

        Path path4 = new Path();
        path4.reset();
        path4.moveTo(padding, mHeight / 2);
        path4.lineTo(mWidth - padding, mHeight / 2);
        mBitmapCanvas.drawPath(path4, imaginaryLinePaint);
        canvas.drawPath(path4, imaginaryLinePaint);
    }

    private void setTextPaint() {
        mFace = ResourcesCompat.getFont(getContext(), R.font.regular_script);
        mPaintTextWidth = getResources().getDimension(R.dimen.text_paint_width);
        int textColor = getResources().getColor(R.color.signature_text_color);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(mPaintTextWidth);
        textPaint.setColor(textColor);
        textPaint.setTypeface(mFace);
        // Text size is the screen width minus 160 dp in pixels: a 1080 px screen at density 3
        // gives 1080 - 480 = 600.
        float textSize = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(160);
        textPaint.setTextSize(textSize);
    }

    /**
     * Builds a new Paint instead of changing the old one, so DrawPath entries recorded earlier
     * keep their own colour and width.
     */
    private void setPaint() {
        // The stroke width is the paint_width dimension unless setPaintWidth gave another.
        //画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mPaintWidth);
        mPaint.setColor(mPaintColor);
    }

}
