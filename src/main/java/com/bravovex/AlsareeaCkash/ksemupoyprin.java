/*
 * Shows a printable receipt built from intent extras and sends its layout straight to the Android
 * print framework. onCreate fills the text views from the extras and the current date-time, then
 * calls printPDF, which hands the rannLaout view to ViewPrintAdapter. The adapter reports one page
 * named after the 'hallo' value, then rasterises the view and draws it scaled and centred on that
 * page. During layout it also shares a PDF file of the same name from the external storage root
 * when such a file already exists.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class ksemupoyprin extends AppCompatActivity {
    /**
     * nbo holds the 'hallo' extra; it labels txt1 and names both the print document and the shared
     * file, and it stays empty when no extras arrive.
     */
    public String nbo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksemupoyprin);
        // Deliberately crash when the package name has been changed
        String my=null;
        if(!getPackageName().equals("com.bravovex.AlsareeaCkash"))
            my.getBytes();
        TextView txt1=(TextView)findViewById(R.id.txt1);
        TextView txt2=(TextView)findViewById(R.id.txt2);
        TextView txt3=(TextView)findViewById(R.id.txt3);
        TextView dessert_nameS=(TextView)findViewById(R.id.dessert_name);
        TextView dessert_numCS=(TextView)findViewById(R.id.dessert_mberp);

        try{
            Bundle extras = getIntent().getExtras();
            // Without extras the three text views keep their layout values.
            if(extras != null) {

                dessert_nameS.setText(extras.getString("hallostring"));
                nbo=extras.getString("hallo");
                txt1.setText("التسلسل:"+nbo);
                txt2.setText(extras.getString("notif"));


            }
        }
        catch (Exception ec)
        {

        }
        // One Date instance feeds both views, so they show the same instant.
        DateFormat dateFormat =DateFormat.getDateTimeInstance(); Date date = new Date();
        // The full localized date-time text is shown.
        dessert_numCS.setText(dateFormat.format(date));
        txt3.setText("تاريخ الطباعة:"+dateFormat.format(date));



        // Printing starts from onCreate, so the print dialog opens as soon as the screen is
        // created.
        printPDF(this.findViewById(R.id.rannLaout));
    }



    public void printPDF(View view) {

        PrintManager printManager = null;
        // Below KITKAT printManager stays null and nothing is printed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Null attributes let the print dialog start from its defaults.
            printManager.print("print_any_view_job_name", new ViewPrintAdapter(this, findViewById(R.id.rannLaout)), null);
        }
    }

    public class ViewPrintAdapter extends PrintDocumentAdapter {

        private Context mContext;

        private View mView;

        private PrintedPdfDocument mDocument;

        private PrintAttributes mAttributes;

        public ViewPrintAdapter(Context context, View view) {
            mContext = context;

            mView = view;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback callback,
                             Bundle metadata) {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Each layout pass replaces the document. onWrite closes it and sets it to null,
                // and a write without a fresh layout rebuilds it from the last attributes.
                if (mDocument != null) {
                    mDocument.close();
                }
                mAttributes = newAttributes;
                mDocument = new PrintedPdfDocument(mContext, newAttributes);
            }

            // The document is replaced before the cancel check, so a cancelled pass still leaves a
            // fresh document for a later one.
            if (cancellationSignal.isCanceled()) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    callback.onLayoutCancelled();
                }
                return;
            }

            // The page count is fixed at one; onWrite draws the whole view on that single page.
            int pages = 1;

            PrintDocumentInfo info = null;

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                info = new PrintDocumentInfo
                        .Builder("pro" + nbo + ".pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(pages)
                        .build();
            }

            String mPath = Environment.getExternalStorageDirectory().getPath() + File.separator;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Passing true tells the framework the content changed, so it calls onWrite for
                // this layout.
                callback.onLayoutFinished(info, true);
            }

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // The adapter never writes this file itself; it is shared only when it already exists
            // at the storage root.
            File file = new File(mPath + "pro" + nbo + ".pdf");

            if (!file.exists()) {
                Toast.makeText(mContext, "File doesn't exists", Toast.LENGTH_LONG).show();
            } else if (file.exists()) {
                Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.setType("application/pdf");
                Uri uri = Uri.parse("file://" + file);
                intent1.putExtra(Intent.EXTRA_STREAM, uri);
                mContext.startActivity(Intent.createChooser(intent1,"شركة المثال للبرمجيات ..مشاركة .."));
            }
        }

        @Override
        public void onWrite(PageRange[] pageRanges,
                            ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            PdfDocument.Page page = null;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mDocument == null) {
                    mDocument = new PrintedPdfDocument(mContext, mAttributes);
                }
                page = mDocument.startPage(0);
            }

            // The view must already be laid out with nonzero width and height, because the bitmap
            // is sized from them.
            Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            mView.draw(canvas);

            Rect bounds = new Rect(0, 0, mView.getWidth(), mView.getHeight());
            android.graphics.Canvas pageCanvas = null;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                pageCanvas = page.getCanvas();
            }
            float pageWidth = pageCanvas.getWidth();
            float pageHeight = pageCanvas.getHeight();

            // The scale fits the whole view on the page and keeps its aspect ratio: a 1080 by 1920
            // view on a 612 by 792 page gives min(0.567, 0.4125) = 0.4125, so it is drawn 445.5 by
            // 792 at left 83.25, top 0.
            float scale = Math.min(pageWidth / bounds.width(), pageHeight / bounds.height());

            float left = (pageWidth / 2) - ((bounds.width() * scale) / 2);
            float top = (pageHeight / 2) - ((bounds.height() * scale) / 2);
            float right = (pageWidth / 2) + ((bounds.width() * scale) / 2);
            float bottom = (pageHeight / 2) + ((bounds.height() * scale) / 2);
            RectF dst = new RectF(left, top, right, bottom);

            pageCanvas.drawBitmap(bitmap, bounds, dst, null);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mDocument.finishPage(page);
            }
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                }
            } catch (IOException e) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    callback.onWriteFailed(e.toString());
                }
                return;
            } finally {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mDocument.close();
                }
                // The finally block runs on success and on failure, so the next onWrite rebuilds
                // the document from mAttributes.
                mDocument = null;
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Page 0 is reported as written whatever ranges were requested.
                callback.onWriteFinished(new PageRange[]{new PageRange(0, 0)});
            }
        }
    }
}
