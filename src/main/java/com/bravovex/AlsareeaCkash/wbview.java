/*
 * Shows HTML in a WebView and prints it. onCreate enables zoom and wide-viewport settings and
 * loads a fixed remote page. It then loads the HTML passed in the "reporttxt" intent extra, when
 * present, in its place. The cslf2 button calls printPDF, which hands the WebView to
 * createWebPrintJob to start a PrintManager job.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TransnService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.List;

public class wbview extends AppCompatActivity {
    public static int G = 409;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    List<NEmbl> currencylist;
    CurrencyService currencyService;
    RgasmService rgasmService;
    TransnService transnService;
    TrhilService trhilService;
    private Uri uriContact;
    private String contactID;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of onCreate sits in a try with an empty catch, so a failure at any step leaves the
        // layout shown with the remaining setup skipped.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wbview);
            Button cslf = (Button) findViewById(R.id.cslf2);

            // Deliberately crash when running under another package name
            if(!(getPackageName().compareTo("com.bravovex.AlsareeaCkash")==0))
            {
                // This null dereference throws NullPointerException, which the outer catch takes
                // here, so the WebView setup below is skipped.
                String s=null;
                byte[] bytes=s.getBytes();
            }


            webView = findViewById(R.id.webView_report);

            // Settings are applied in order inside their own try; if one throws, the later ones
            // are skipped but the page still loads.
            try {
                webView.getSettings().setBuiltInZoomControls(true);


                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setAllowContentAccess(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setDisplayZoomControls(true);
            } catch (Exception e) {

            }


            webView.loadUrl("http://203.0.113.10/sacsptrans/hrecinicial.aspx");

            // Keep all navigation inside the current page
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true marks every link as handled and nothing else is done, so
                    // tapping a link leaves the current page showing.
                    return true;
                }


            });
            try {
                Intent x = getIntent();
                // When the intent carries no extras, getExtras() returns null, the call throws,
                // and the fixed page stays loaded.
                webView.loadDataWithBaseURL(null, x.getExtras().getString("reporttxt"), "text/html", "UTF-8", null);
            }catch (Exception e){

            }

            cslf.setOnClickListener(new View.OnClickListener() {
                int mo=0;
                double mn=0;
                String tc="0";
                String tp="-1";
                int CurrencyId=-1;
                int opp=0;
                @Override
                public void onClick(View view) {
                printPDF(webView);
                }
            });

        }catch (Exception e){

        }
    }
    /**
     * On API 19 and up, this prints the WebView through its own print adapter under a job name
     * built from app_name; on older versions nothing happens. Any exception shows a Toast.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
                String jobName = getString(R.string.app_name) + " Print Test";
                printManager.print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());
            }
        }catch (Exception e){
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();


        }    }
    /**
     * This always passes the webView field on, whatever view is given.
     */
    public void printPDF(View view) {
        try {
            createWebPrintJob(webView);
        }catch (Exception e){

        }
    }
}
