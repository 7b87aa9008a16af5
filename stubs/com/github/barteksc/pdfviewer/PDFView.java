// Stand-in for the PDF view library, a renderer that no registry serves: it renders no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the barteksc PDF viewer; nothing is rendered. load() reads the asset whole and
 * counts its pages; the view draws a white page labelled "page 1 of N".
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private boolean loaded;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    /** Starts configuring a document read from the app's assets. */
    public Configurator fromAsset(String name) {
        return new Configurator(name);
    }

    /** Pages counted by the last load, 0 before it. */
    public int getPageCount() {
        return pageCount;
    }

    /** Reads the asset whole; a missing or unreadable one throws IllegalStateException. */
    void loadAsset(String name) {
        byte[] bytes;
        try (InputStream in = getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read PDF asset " + name, e);
        }
        int count = 0;
        Matcher m = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            count++;
        }
        pageCount = count;
        loaded = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!loaded) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        canvas.drawText("page 1 of " + pageCount, 16, 16 + paint.getTextSize(), paint);
    }

    /** Takes the viewer's chained settings; listener ones are typed Object and ignored. */
    public class Configurator {
        private final String name;

        Configurator(String name) {
            this.name = name;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator onDraw(Object listener) {
            return this;
        }

        public Configurator onDrawAll(Object listener) {
            return this;
        }

        public Configurator onLoad(Object listener) {
            return this;
        }

        public Configurator onPageChange(Object listener) {
            return this;
        }

        public Configurator onPageScroll(Object listener) {
            return this;
        }

        public Configurator onError(Object listener) {
            return this;
        }

        public Configurator onRender(Object listener) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(Object handle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /** Reads the asset and counts its pages. */
        public void load() {
            loadAsset(name);
        }
    }
}
