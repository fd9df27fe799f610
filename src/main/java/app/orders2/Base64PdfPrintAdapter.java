/*
 * Serves a PDF held as a Base64 string to the Android print framework. onLayout reports one
 * document, named by the stored file name, with no page count set. onWrite decodes the whole
 * string and writes every byte to the destination descriptor. The name and data are fixed at
 * construction, so every layout and write produces the same output.
 */
package app.orders2;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64PdfPrintAdapter extends PrintDocumentAdapter {
    private String fileName;
    private String strBase64;

    public Base64PdfPrintAdapter(String documentName, String base64Data) {
        fileName = documentName;
        strBase64 = base64Data;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout must be reported through onLayoutCancelled and end there, without
        // building document info.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        try {
            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(fileName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();
            // Passing true marks the content as changed on every layout, so the framework does not
            // reuse output written for earlier attributes.
            callback.onLayoutFinished(pdi, true);
        } catch (Exception e) {
            callback.onLayoutFailed(e.toString());
        }
    }

    /**
     * The requested pageRanges are not read; the whole document is always written and reported
     * below as ALL_PAGES.
     */
    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        OutputStream out = null;
        try {
            // Invalid Base64 throws IllegalArgumentException, which fails the write like an
            // IOException.
            byte[] bytesDocument = Base64.decode(strBase64, Base64.DEFAULT);

            out = new FileOutputStream(destination.getFileDescriptor());
            out.write(bytesDocument);
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (IOException | IllegalArgumentException e) {
            // Both decode and write failures reach the framework as a failed write carrying the
            // exception text.
            callback.onWriteFailed(e.toString());
        } finally {
            try {
                // out is still null if decoding fails, and then there is nothing to close.
                if (out != null)
                    out.close();
            } catch (IOException e) {
                // A close failure is only logged, because the write callback has already been
                // called by this point.
                e.printStackTrace();
            }
        }
    }
}
