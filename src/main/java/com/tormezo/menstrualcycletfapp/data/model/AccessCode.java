/*
 * Holds an access code, its answer and a security question in up to five language variants, and
 * picks the question for a requested language. getQuestion matches English, es_AR, es_MX and es
 * without regard to case. When the matched variant is empty, it falls back to getDefaultQuestion,
 * which tries Portuguese, then the Spanish variants, then English.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.text.TextUtils;

import java.util.Locale;

public class AccessCode {
    String code;
    String answer;
    String questionEn;
    String questionPt;
    String questionEs;
    String questionEsAr;
    String questionEsMx;

    public AccessCode(String code) {
        this.code = code;
    }

    /**
     * Example: with only questionEn set, the Portuguese and all Spanish variants are empty, so
     * questionEn is returned.
     */
    private String getDefaultQuestion() {
        if (!TextUtils.isEmpty(questionPt)) {
            return questionPt;
        }

        if (!TextUtils.isEmpty(questionEs)) {
            return questionEs;
        }

        if (!TextUtils.isEmpty(questionEsAr)) {
            return questionEsAr;
        }

        if (!TextUtils.isEmpty(questionEsMx)) {
            return questionEsMx;
        }

        return questionEn;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCode() {
        return code;
    }

    /**
     * es_AR and es_MX are tested before plain es. Matching ignores case, so "ES_ar" hits es_AR,
     * while "es-AR" with a hyphen matches none of them.
     */
    public String getQuestion(String language) {
        if (TextUtils.isEmpty(language)) {
            return getDefaultQuestion();
        }

        if (language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
            return TextUtils.isEmpty(questionEn) ? getDefaultQuestion() : questionEn;
        }

        if (language.equalsIgnoreCase("es_AR")) {
            return TextUtils.isEmpty(questionEsAr) ? getDefaultQuestion() : questionEsAr;
        }

        if (language.equalsIgnoreCase("es_MX")) {
            return TextUtils.isEmpty(questionEsMx) ? getDefaultQuestion() : questionEsMx;
        }

        if (language.equalsIgnoreCase("es")) {
            return TextUtils.isEmpty(questionEs) ? getDefaultQuestion() : questionEs;
        }

        // Any other language, such as "pt" or "fr", returns questionPt directly without the
        // default fallback.
        return questionPt;
    }

    public boolean hasQuestion() {
        // True if any one of the five variants is non-empty.
        return !TextUtils.isEmpty(questionEn) ||
                !TextUtils.isEmpty(questionPt) ||
                !TextUtils.isEmpty(questionEs) ||
                !TextUtils.isEmpty(questionEsAr) ||
                !TextUtils.isEmpty(questionEsMx);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setQuestionEn(String questionEn) {
        this.questionEn = questionEn;
    }

    public void setQuestionEs(String questionEs) {
        this.questionEs = questionEs;
    }

    public void setQuestionEsAr(String questionEsAr) {
        this.questionEsAr = questionEsAr;
    }

    public void setQuestionEsMx(String questionEsMx) {
        this.questionEsMx = questionEsMx;
    }

    public void setQuestionPt(String questionPt) {
        this.questionPt = questionPt;
    }
}
