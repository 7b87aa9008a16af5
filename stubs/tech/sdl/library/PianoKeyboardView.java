// Stand-in for the piano keyboard library, which is not available here: written from its callers.
package tech.sdl.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import piano.keyboard.core.KeyLayout;
import piano.keyboard.core.PianoKey;

/**
 * Horizontally scrollable 88-key piano keyboard. visibleKeyCount white keys fill the view's width;
 * the keys are drawn shifted left by scrollOffset (zero or negative). Black keys are narrower and
 * shorter, drawn on top, centred on the boundary between their white neighbours. Touching a key
 * plays it and shows it pressed until the finger lifts.
 */
public class PianoKeyboardView extends View
{
    /** Called around every key touch with the touched key's index (0 to 87). */
    public interface KeyListener
    {
        void onKeyTouchBeforeEvent(int pronunciationIndex);
        void onKeyTouchAfterEvent(int pronunciationIndex);
    }

    /** Black key width and height as fractions of a white key's. */
    private static final float BLACK_WIDTH = 0.6f, BLACK_HEIGHT = 0.62f;

    /** Number of white keys visible at once. */
    public int visibleKeyCount = 10;
    /** Horizontal shift of the keys in pixels, 0 at the left end, negative when scrolled. */
    public float scrollOffset;
    /** White key width: visibleWidth / visibleKeyCount. */
    public float keyWidth;
    /** Width of the view. */
    public float visibleWidth;
    /** Width of all 52 white keys. */
    public float totalWidth;
    /** The 88 keys in key order; null until the view has been given a size. */
    public ArrayList<PianoKey> pianoKeys;

    private KeyListener keyListener;
    /** Key under the finger, or null. */
    private PianoKey touchedKey;
    /** For each key, the number of white keys to its left. */
    private final int[] whiteSlot = new int[KeyLayout.KEY_COUNT];

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PianoKeyboardView(Context context)
    {
        this(context, null);
    }

    public PianoKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        for (int i = 0; i < KeyLayout.KEY_COUNT; i++)
        {
            whiteSlot[i] = KeyLayout.whiteKeysBefore(i);
        }
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.DKGRAY);
        border.setStrokeWidth(2.0f);
        label.setColor(Color.GRAY);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
                context.getResources().getDisplayMetrics()));
    }

    public void setKeyListener(KeyListener listener)
    {
        keyListener = listener;
    }

    /** Sets the text size of the note names on the white keys, in pixels. */
    public void setPronuncTextDimension(float px)
    {
        label.setTextSize(px);
        invalidate();
    }

    /** Largest scroll position in white keys: 52 - visibleKeyCount. */
    public int getMaxMovePosition()
    {
        return KeyLayout.whiteKeys.length - visibleKeyCount;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0)
        {
            return;
        }
        if (pianoKeys == null)
        {
            pianoKeys = new ArrayList<>(KeyLayout.KEY_COUNT);
            for (int i = 0; i < KeyLayout.KEY_COUNT; i++)
            {
                pianoKeys.add(new PianoKey(i, this));
            }
        }
        updateKeyPositions();
    }

    /**
     * Recomputes keyWidth, visibleWidth and totalWidth from the view's width and visibleKeyCount,
     * then every key's rectangle from keyWidth and scrollOffset.
     */
    public void updateKeyPositions()
    {
        if (getWidth() > 0 && visibleKeyCount > 0)
        {
            visibleWidth = getWidth();
            keyWidth = visibleWidth / visibleKeyCount;
            totalWidth = KeyLayout.whiteKeys.length * keyWidth;
        }
        if (pianoKeys == null)
        {
            return;
        }
        float height = getHeight();
        float blackWidth = keyWidth * BLACK_WIDTH;
        for (PianoKey key : pianoKeys)
        {
            float x = scrollOffset + whiteSlot[key.index] * keyWidth;
            if (key.black)
            {
                key.rect.set(x - blackWidth / 2, 0, x + blackWidth / 2, height * BLACK_HEIGHT);
            }
            else
            {
                key.rect.set(x, 0, x + keyWidth, height);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (pianoKeys == null)
        {
            return;
        }
        Paint.FontMetrics metrics = label.getFontMetrics();
        for (PianoKey key : pianoKeys)
        {
            if (!key.black && isVisible(key))
            {
                fill.setColor(key.isDown() ? Color.rgb(150, 200, 255) : Color.WHITE);
                canvas.drawRect(key.rect, fill);
                canvas.drawRect(key.rect, border);
                canvas.drawText(key.getName(), key.rect.centerX(), key.rect.bottom - metrics.descent - 8, label);
            }
        }
        for (PianoKey key : pianoKeys)
        {
            if (key.black && isVisible(key))
            {
                fill.setColor(key.isDown() ? Color.rgb(40, 90, 170) : Color.BLACK);
                canvas.drawRect(key.rect, fill);
            }
        }
    }

    private boolean isVisible(PianoKey key)
    {
        return key.rect.right >= 0 && key.rect.left <= getWidth();
    }

    /** Key under the point, black keys first since they lie on top; null if none. */
    private PianoKey findKey(float x, float y)
    {
        if (pianoKeys == null)
        {
            return null;
        }
        for (int pass = 0; pass < 2; pass++)
        {
            for (PianoKey key : pianoKeys)
            {
                if (key.black == (pass == 0) && key.rect.contains(x, y))
                {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * On touch down plays the key under the finger between the listener's before and after calls
     * and shows it pressed; lifting or cancelling releases it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                PianoKey key = findKey(event.getX(), event.getY());
                if (key == null)
                {
                    return false;
                }
                if (keyListener != null)
                {
                    keyListener.onKeyTouchBeforeEvent(key.index);
                }
                key.play(true, false);
                key.pressed = true;
                touchedKey = key;
                invalidate();
                if (keyListener != null)
                {
                    keyListener.onKeyTouchAfterEvent(key.index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedKey != null)
                {
                    touchedKey.pressed = false;
                    touchedKey = null;
                    invalidate();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    performClick();
                }
                return true;
            default:
                return touchedKey != null;
        }
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }
}
