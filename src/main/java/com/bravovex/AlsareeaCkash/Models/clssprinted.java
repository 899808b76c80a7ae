package com.bravovex.AlsareeaCkash.Models;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints a view as a PDF document of the given number of pages: the view is cut into that many
 * strips from top to bottom, and each strip is scaled to fit and centred on its page. The
 * document is called "pro" + name + ".pdf". Callers run it on KitKat and later only.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class clssprinted extends PrintDocumentAdapter {

    private Context mContext;

    private View mView;

    private int mPages;

    private String mName;

    private PrintedPdfDocument mDocument;

    private PrintAttributes mAttributes;

    public clssprinted(Context context, View view, int pages, String name) {
        mContext = context;
        mView = view;
        mPages = pages < 1 ? 1 : pages;
        mName = name;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {
        if (mDocument != null) {
            mDocument.close();
        }
        mAttributes = newAttributes;
        mDocument = new PrintedPdfDocument(mContext, newAttributes);

        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder("pro" + mName + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(mPages)
                .build();
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // createBitmap throws IllegalArgumentException when the view's width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(bitmap));

        // Height of one strip; the last one may be shorter.
        int strip = (mView.getHeight() + mPages - 1) / mPages;
        // A write without a fresh layout rebuilds the document from the last attributes.
        if (mDocument == null) {
            mDocument = new PrintedPdfDocument(mContext, mAttributes);
        }
        try {
            for (int i = 0; i < mPages; i++) {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                PdfDocument.Page page = mDocument.startPage(i);
                Canvas pageCanvas = page.getCanvas();
                float pageWidth = pageCanvas.getWidth();
                float pageHeight = pageCanvas.getHeight();

                Rect bounds = new Rect(0, i * strip, mView.getWidth(), Math.min(mView.getHeight(), (i + 1) * strip));
                if (bounds.height() > 0) {
                    // Uniform scale that fits the strip on the page, centred.
                    float scale = Math.min(pageWidth / bounds.width(), pageHeight / bounds.height());
                    float left = (pageWidth / 2) - ((bounds.width() * scale) / 2);
                    float top = (pageHeight / 2) - ((bounds.height() * scale) / 2);
                    RectF dst = new RectF(left, top, left + bounds.width() * scale, top + bounds.height() * scale);
                    pageCanvas.drawBitmap(bitmap, bounds, dst, null);
                }
                mDocument.finishPage(page);
            }
            mDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            mDocument.close();
            mDocument = null;
        }
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }
}
