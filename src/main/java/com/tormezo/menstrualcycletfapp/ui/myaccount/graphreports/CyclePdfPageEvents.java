/*
 * Page event handler for a PDF report written with the lowagie PDF library. At the end of every
 * page it stamps the app logo near the top centre and a right-aligned footer phrase in the given
 * font near the bottom. The constructor converts the app's PDF icon drawable into JPEG bytes and
 * an Image scaled to fit 40 by 40 points once, so pages reuse that image. Both placements read the
 * page box the writer holds under the name cyclePage, which must be registered before pages are
 * finished.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lowagie.text.BadElementException;
import java.awt.Color;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.wang.avi.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CyclePdfPageEvents extends PdfPageEventHelper {

    private Font font;
    /**
     * Stays null when the drawable is absent or the image cannot be built; onEndPage then skips
     * the logo.
     */
    private Image logoImage;

    public CyclePdfPageEvents(Context context, Font font) {
        context.getString(R.string.app_name);
        this.font = font;

        Drawable drawable = ContextCompat.getDrawable(context, com.tormezo.trocandofraldas.R.drawable.ic_app_pdf);
        if (drawable != null) {
            // Requires the drawable to be a BitmapDrawable; any other drawable type fails this
            // cast.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bitmapData = stream.toByteArray();
            try {
                logoImage = Image.getInstance(bitmapData);
                logoImage.scaleToFit(40, 40);
            } catch (BadElementException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BaseFont basefont = BaseFont.createFont("assets/" + context.getString(com.tormezo.trocandofraldas.R.string.app_font), BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font f = new Font(basefont, 12, Font.NORMAL, new Color(0x17, 0x17, 0x17));
        } catch (DocumentException | IOException e) {
            Font f = new Font(Font.HELVETICA, 12, Font.NORMAL, new Color(0x17, 0x17, 0x17));
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Rectangle rect = writer.getBoxSize("cyclePage");
        if (logoImage != null) {
            try {
                // x is the box's horizontal midpoint minus 30 and y is 57 below its top, in PDF
                // units measured up from the bottom-left corner.
                logoImage.setAbsolutePosition((rect.getLeft() + rect.getRight()) / 2.0f - 30, rect.getTop() - 57);
                document.add(logoImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The footer's right end sits 20 units in from the box's right edge and its baseline
            // 15 above the bottom, with no rotation.
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_RIGHT, new Phrase("www.cyclediary.example", font),
                    rect.getRight() - 20, rect.getBottom() + 15, 0);
        } catch (Exception e) {
        }
    }
}
