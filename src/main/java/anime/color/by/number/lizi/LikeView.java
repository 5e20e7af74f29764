/*
 * Draws a bitmap centred in a square view and plays a burst effect around it: in onDraw the state
 * string picks between drawing only the bitmap, a filled circle, or the bitmap ringed by coloured
 * dots. startAnimation runs a short ValueAnimator that grows the circle and then the ring while
 * shrinking the dots. When the animator ends it hands over to a background thread that keeps
 * shrinking the dots and asks a Handler to redraw. The radius and progress fields are shared by
 * those callbacks, that thread and onDraw, and startAnimation needs the bitmap that the
 * constructor loads through initPaints.
 */
package anime.color.by.number.lizi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import anime.color.by.number.R;

import strings.codec.runtime.StringDecoder;

public class LikeView extends View{

   private Bitmap bitmap;
   private Paint circlePaint,bitmapPaint;
   /**
    * Volatile because the animator callback, the shrinking thread and onDraw all touch these;
    * animValue only unlocks the dots in drawRing when it equals exactly 36.
    */
   private volatile Float ringRadius = 0f, circleRadius = 0f,dotRadius = 10f, animValue=0f;
   private int centerX,centerY,dotCount =7,measuredHeight,measuredWidth;
   private String state = StringDecoder.decode("");
   /**
    * Dot colours as colour ints, picked by dot index modulo the array length, so the seven colours
    * repeat when dotCount is above seven.
    */
   private int[] dotColors = new int[]{-2446854, -868533, -1852250, -13460755, -5117031, -9975379, -2200660};
    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the LikeView styleable: 0 is the bitmap resource, 1
        // the circle colour and 2 the dot count, each with a default when unset.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LikeView);
        if(array!=null){
            bitmapResId = array.getResourceId(0, R.drawable.heart);
            circleColor = array.getColor(1, androidx.core.content.ContextCompat.getColor(context,R.color.colorPrimary));
            dotCount = array.getInteger(2, 7);

        }
        array.recycle();

        // Must come after the attributes are read, because initPaints decodes the bitmap from
        // bitmapResId.
        initPaints(context);

    }

    /**
     * Draws in untranslated coordinates at the view centre; unlike drawRing, it does not shift the
     * canvas first.
     */
    private void drawCircle(Canvas canvas){
        circlePaint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);
    }

    private void drawRing(Canvas canvas){

        // drawBitmap translates the canvas to the centre, so the dot coordinates below are offsets
        // from the centre rather than from the view's corner.
        drawBitmap(canvas);

        // Dots appear only when animValue is exactly 36, which the last animator frame guarantees
        // by setting it to 72/2.
        if(animValue == 36){

            float rotateRad = 0;
            // Each pass draws two dots: an outer one at ringRadius+5 and angle singleRad, which
            // starts at -π/20 ≈ -0.157, and an inner one at ringRadius and angle rotateRad, which
            // is advanced before drawing. With 7 dots the step is 2π/7 ≈ 0.898 rad, so the first
            // inner dot sits at 0.898. Sine gives x and cosine gives y, so angle 0 points straight
            // down from the centre.
            float singleRad = (float) (- Math.PI/2f) / 10f;

            for(int i =0;i<dotCount;i++){
                circlePaint.setColor(dotColors[i % dotColors.length]);
                canvas.drawCircle((float) ( (ringRadius + 5) * Math.sin(singleRad) ),(float) ( (ringRadius + 5) * Math.cos(singleRad) ), dotRadius, circlePaint);

                rotateRad += 2 * Math.PI / dotCount;
                canvas.drawCircle((float) (ringRadius * Math.sin(rotateRad)), (float) (ringRadius * Math.cos(rotateRad)), dotRadius - 2f, circlePaint);

                singleRad += 2 * Math.PI / dotCount;
            }
        }
    }
    private void drawBitmap(Canvas canvas){
        // Leaves the canvas translated to the centre for the rest of this draw; half the bitmap's
        // width and height, by integer division, is subtracted to centre it.
        canvas.translate(centerX,centerY);
        canvas.drawBitmap(bitmap, -(bitmap.getWidth()/2), -(bitmap.getHeight()/2),bitmapPaint);
    }

    private void initPaints(Context context){

        //circle
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        //bitmap
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled=false keeps the image at its pixel size, so onMeasure and the ring radius work
        // from the raw bitmap width and not a density-scaled one.
        options.inScaled = false;
        bitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResId,options);
    }

    /* Custom */
    private int bitmapResId;
    private int circleColor;
    /**
     * Reloads the bitmap and asks for a new layout because onMeasure sizes the view from the
     * bitmap width; setCircleColor, by contrast, only shows on the next redraw.
     */
    public void setBitmapResId(int resId){ this.bitmapResId = resId; initPaints(getContext()); requestLayout(); }
    public void setCircleColor(int color){ this.circleColor = color;}
    /**
     * colors must be non-empty, since drawRing indexes it by i % colors.length.
     */
    public void setDotConfig(int count, int[] colors){
        this.dotCount = count;
        this.dotColors = colors;
    }

    public void startAnimation(){

        Log.d(StringDecoder.decode(""),StringDecoder.decode(""));
        // Resets the shared radii so each start begins from the same place: the ring at the bitmap
        // width and the dots at 20.
        ringRadius = (float) bitmap.getWidth();
        circleRadius = 0f;
        dotRadius = 20f;

        // Runs from 0 to 72 in 30 ms. Values up to 36 only record progress, while later frames
        // grow the ring by 1 and shrink the dots by 0.2. circleRadius grows by 1 per update, so
        // the final circle size depends on how many frames fit in 30 ms, not on the value range.
        ValueAnimator animator = ValueAnimator.ofFloat(0,72);
        animator.setDuration(30);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float value = (Float) valueAnimator.getAnimatedValue();

                if(value <= 36){
                    animValue = value;
                    state = StringDecoder.decode("");
                }else{
                    state = StringDecoder.decode("");
                    ringRadius += 1f;
                    dotRadius -= 0.2f;
                }

                circleRadius += 1f;

                // The last frame pins animValue to 36 so drawRing shows the dots, then starts the
                // thread that shrinks them; the 10 ms sleep runs on the thread that delivers
                // animator updates.
                if(value == 72){
                    animValue = value/2;
                    try{
                        Thread.sleep(10);
                        new Thread(new LikeAnimationRunnable()).start();
                    }catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                invalidate();

            }
        });
        animator.start();

    }


    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre is recomputed from the current size on every draw, so it follows any layout
        // change.
        centerX = getWidth()/2;
        centerY = getHeight()/2;

        Log.d(StringDecoder.decode(""),StringDecoder.decode("") + centerX);

        // the current state picks what gets drawn
        String state = this.state;
        if (state.equals(StringDecoder.decode(""))) {
            drawBitmap(canvas);
        } else if (state.equals(StringDecoder.decode(""))) {
            drawCircle(canvas);
        } else if (state.equals(StringDecoder.decode(""))) {
            drawRing(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // Forces a square of four times the bitmap width on each side, e.g. a 60 px bitmap gives
        // 240 x 240; with no bitmap the size from super stands.
        if(bitmap!=null){
            measuredWidth = bitmap.getWidth()*4;
            measuredHeight = bitmap.getWidth() * 4;
            setMeasuredDimension(measuredWidth,measuredHeight);
        }
    }

    public class LikeAnimationRunnable implements Runnable{

        @Override public void run() {
            // Shrinks the dots by 0.3 every 9 ms until the radius is no longer positive: from 20
            // that is about 67 steps, roughly 0.6 s. The ring grows only while below 36, so a ring
            // that starts at a bitmap width of 36 or more stays where it is.
            while(dotRadius >0){
                try{
                    Thread.sleep(9);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    dotRadius -= 0.3f;
                    if(ringRadius < 36){
                        ringRadius += 1f;
                    }
                    handler.sendMessage(msg);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built without a looper argument, so it binds to the looper of the thread that creates the
     * view; each message from the background thread becomes a postInvalidate call there.
     */
    private Handler handler = new Handler(){
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                postInvalidate();
            }
        }
    };
}
