/*
 * Factory for small round icons drawn in code. Each public method picks a group colour and builds
 * a short text mark from a prefix plus the given type or result. glyph then wraps colour and mark
 * in a new GlyphDrawable whose intrinsic size is 24dp. A few methods take a day's record instead
 * and return null when it holds nothing the flags count. GlyphDrawable draws a disc filling the
 * smaller side of its bounds and centres the mark on it, scaling the text to the disc.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.tormezo.menstrualcycletfapp.stm.model.Intercourse;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;

/**
 * Icons of the graph screens for the body signal types: a disc in the colour of the signal group
 * with a short mark (the group letters and the type number) drawn on it. Each call makes a new
 * drawable, so callers may set bounds on it freely.
 */
public class IconDrawables {

    /**
     * Colour ints passed straight to the disc paint; several icon kinds share each group colour.
     */
    private static final int PERIOD = 0xFFE5486B;
    private static final int FERTILITY = 0xFF3FA7A0;
    private static final int BODY = 0xFF8E6BBF;
    private static final int MOOD = 0xFFF2A33A;
    private static final int HEALTH = 0xFF5B8DEF;
    private static final int CONTRACEPTION = 0xFF7A8B99;
    private static final int PREGNANCY = 0xFFD86FA8;

    /**
     * 24dp converted to pixels for this context's display, e.g. 72 px at density 3; used as the
     * intrinsic width and height of every icon.
     */
    private final float intrinsicSize;

    public IconDrawables(Context context) {
        intrinsicSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Marks are the prefix plus the number as written, e.g. activity(3) gives "A3".
     */
    public Drawable activity(int type) {
        return glyph(MOOD, "A" + type);
    }

    /**
     * A movement type, or the kicking or hiccup flag when set.
     */
    public Drawable babyMovement(int type, boolean kicking, boolean hiccup) {
        // Kicking wins over hiccup, and either one hides the type: kicking and hiccup both true
        // gives "K".
        if (kicking) {
            return glyph(PREGNANCY, "K");
        }
        if (hiccup) {
            return glyph(PREGNANCY, "H");
        }
        return glyph(PREGNANCY, "M" + type);
    }

    public Drawable cervicalMucus(int type) {
        return glyph(FERTILITY, "CM" + type);
    }

    public Drawable cervicalPosition(int type) {
        return glyph(FERTILITY, "CP" + type);
    }

    public Drawable digestion(int type) {
        return glyph(BODY, "D" + type);
    }

    public Drawable discomfort(int type) {
        return glyph(PREGNANCY, "Dc" + type);
    }

    public Drawable emotion(int type) {
        return glyph(MOOD, "E" + type);
    }

    public Drawable exams() {
        return glyph(PREGNANCY, "Ex");
    }

    /**
     * Temperature interference type, as the temperature graph names it.
     */
    public Drawable getIconDrawable(int type) {
        // Same icon as temperatureInterference(type), "T" plus the type on the health colour.
        return temperatureInterference(type);
    }

    public Drawable hygieneProduct(int type) {
        return glyph(PERIOD, "Hy" + type);
    }

    public Drawable illness(int type) {
        return glyph(HEALTH, "I" + type);
    }

    public Drawable injection(int type) {
        return glyph(CONTRACEPTION, "In" + type);
    }

    /**
     * The day's intercourse as one icon; the flags say whether its types and its sex drive count.
     * Null when nothing that counts is logged.
     */
    public Drawable intercourse(Intercourse intercourse, boolean withTypes, boolean withSexDrive) {
        // Counts the types and sex drives the flags include, treating null lists as empty. E.g.
        // withTypes with two types and withSexDrive false gives count 2 and an "S" icon, while
        // both flags false always gives null.
        if (intercourse == null) {
            return null;
        }
        int count = 0;
        if (withTypes && intercourse.getTypes() != null) {
            count += intercourse.getTypes().size();
        }
        if (withSexDrive && intercourse.getSexDrives() != null) {
            count += intercourse.getSexDrives().size();
        }
        return count == 0 ? null : glyph(FERTILITY, "S");
    }

    public Drawable intercourseType(int type) {
        // Same colour and prefix as the day icon from intercourse, with the type number added.
        return glyph(FERTILITY, "S" + type);
    }

    public Drawable medication(int type) {
        return glyph(HEALTH, "Md" + type);
    }

    public Drawable myBaby(MyBaby myBaby) {
        // Any non-null baby record gives the same "B" icon; its contents are not read.
        return myBaby == null ? null : glyph(PREGNANCY, "B");
    }

    public Drawable notes() {
        return glyph(HEALTH, "N");
    }

    public Drawable oralContraceptive(int type) {
        return glyph(CONTRACEPTION, "OC" + type);
    }

    public Drawable otherPain(int type) {
        return glyph(BODY, "P" + type);
    }

    public Drawable ovulationTest(int result) {
        return glyph(FERTILITY, "OT" + result);
    }

    /**
     * One icon for the chosen parts of the day's pain: mid-cycle pains, breast symptoms and the
     * other pains. Null when none of the chosen parts is logged.
     */
    public Drawable pain(Pain pain, boolean midCycle, boolean breast, boolean other) {
        if (pain == null) {
            return null;
        }
        // A part counts only when its flag is set and its list is non-null and non-empty.
        boolean any = (midCycle && pain.getMidCyclePains() != null && !pain.getMidCyclePains().isEmpty())
                || (breast && pain.getBreastSymptoms() != null && !pain.getBreastSymptoms().isEmpty())
                || (other && pain.getOtherPains() != null && !pain.getOtherPains().isEmpty());
        if (!any) {
            return null;
        }
        // The mark shows which parts were chosen, not which were found. midCycle without breast
        // gives "Pm" even when other is set, breast without midCycle gives "Pb", and every other
        // choice gives "P".
        return glyph(BODY, midCycle && !breast ? "Pm" : breast && !midCycle ? "Pb" : "P");
    }

    public Drawable patch(int type) {
        return glyph(CONTRACEPTION, "Pa" + type);
    }

    public Drawable periodStrength(int type) {
        return glyph(PERIOD, "F" + type);
    }

    public Drawable pill(int iconType) {
        return glyph(CONTRACEPTION, "Pi" + iconType);
    }

    public Drawable pregnancyTest(int result) {
        return glyph(PREGNANCY, "PT" + result);
    }

    public Drawable sexDrive(int type) {
        return glyph(FERTILITY, "L" + type);
    }

    /**
     * Spotting of a type in a colour (the colour value the record holds; 0 for the default).
     */
    public Drawable spotting(int type, int color) {
        // A non-zero colour gets its alpha byte forced to full, so a value stored without alpha
        // still draws opaque; e.g. 0x00FF0000 becomes 0xFFFF0000. 0 falls back to the period
        // colour.
        return glyph(color != 0 ? (color | 0xFF000000) : PERIOD, "Sp" + type);
    }

    public Drawable temperatureInterference(int type) {
        return glyph(HEALTH, "T" + type);
    }

    public Drawable ultrasound() {
        return glyph(PREGNANCY, "U");
    }

    public Drawable vaginalRing(int type) {
        return glyph(CONTRACEPTION, "R" + type);
    }

    public Drawable vitamin(int type) {
        return glyph(HEALTH, "V" + type);
    }

    private Drawable glyph(int color, String mark) {
        // A new drawable on each call, so bounds, alpha and filters set by one user never affect
        // another.
        return new GlyphDrawable(color, mark, intrinsicSize);
    }

    /**
     * A filled disc with a short white mark in its middle.
     */
    private static class GlyphDrawable extends Drawable {

        private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String mark;
        private final int size;

        GlyphDrawable(int color, String mark, float size) {
            this.mark = mark;
            // Rounded to whole pixels for the intrinsic size getters.
            this.size = Math.round(size);
            discPaint.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Half the smaller side, so in non-square bounds the disc fits the short side and
            // stays centred.
            float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
            // Empty or zero-sized bounds draw nothing.
            if (radius <= 0) {
                return;
            }
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, discPaint);
            // Text size follows the disc: marks of three or more characters use 0.7 of the radius,
            // shorter ones 0.9; e.g. radius 36 gives 25.2 px for "CM2" and 32.4 px for "E1".
            textPaint.setTextSize(radius * (mark.length() > 2 ? 0.7f : 0.9f));
            // ascent is negative and descent positive, so subtracting their half-sum moves the
            // baseline down until the text's vertical middle sits on the disc centre.
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2.0f;
            canvas.drawText(mark, bounds.exactCenterX(), baseline, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            discPaint.setAlpha(alpha);
            // Alpha goes to both paints so the mark fades together with the disc.
            textPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // The filter goes only to the disc paint, so tinting recolours the disc while the mark
            // stays white.
            discPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners around the disc are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
