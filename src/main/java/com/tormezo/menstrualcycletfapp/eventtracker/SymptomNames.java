/*
 * Turns numeric symptom type and option codes into readable text for analytics. nameOf maps a type
 * code through one switch. symptomFor joins that name with an option name from a nested switch,
 * keyed first by type and then by option. Neither map is complete: any code without an entry falls
 * back to its number as text, so a string is always returned.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

/**
 * English names of the symptom types and of their options, as sent with the analytics events.
 * Type codes are those of the day-record cards (see SignalTitles); option codes are the ones the
 * card binders in app.jaltarel store and pass to EventTrackerUtils.trackSymptom.
 */
public final class SymptomNames {
    private SymptomNames() {
    }

    /**
     * Unknown codes come back as the number itself.
     */
    public static String nameOf(int type) {
        // Type codes come in groups 1 to 19, 31 to 36 and 51 to 54. Codes in the gaps, such as 20
        // or 40, fall to the default.
        switch (type) {
            case 1: return "BBT";
            case 2: return "Cervical mucus";
            case 3: return "Cervix";
            case 4: return "Temperature interference";
            case 5: return "Spotting";
            case 6: return "Period strength";
            case 7: return "Hygiene products";
            case 8: return "Pain";
            case 9: return "Oral contraceptives";
            case 10: return "Intercourse";
            case 11: return "Ovulation test";
            case 12: return "Pregnancy test";
            case 13: return "Illness";
            case 14: return "Medication";
            case 15: return "Notes";
            case 16: return "Sleep";
            case 17: return "Emotions";
            case 18: return "Activities";
            case 19: return "Digestion";
            case 31: return "Baby movements";
            case 32: return "Discomfort";
            case 33: return "Exams";
            case 34: return "Ultrasound";
            case 35: return "Vitamin / Weight";
            case 36: return "Name of the day";
            case 51: return "Other pills";
            case 52: return "Injection";
            case 53: return "Patch";
            case 54: return "Vaginal ring";
            // Returning the number keeps an unknown code visible in the event rather than a null.
            default: return String.valueOf(type);
        }
    }

    /**
     * The type name followed by the option, e.g. "Emotions happy". An option without a name is
     * given as its code.
     */
    public static String symptomFor(int type, int option) {
        // null means the pair has no name: either the type has no option table, or the option is
        // not in it.
        String optionName = optionName(type, option);
        // Examples: symptomFor(17, 2) gives "Emotions happy", symptomFor(8, 7) gives "Pain 7", and
        // symptomFor(99, 1) gives "99 1".
        return nameOf(type) + " " + (optionName != null ? optionName : String.valueOf(option));
    }

    /**
     * Only six types have option names, and their codes are not contiguous; e.g. the emotion
     * options skip 1, 4 and 11.
     */
    private static String optionName(int type, int option) {
        switch (type) {
            case 3:
                switch (option) {
                    case 1: return "low firm closed";
                    case 2: return "medium firm opened";
                    case 3: return "high soft opened";
                }
                // The inner switches have no default, so an unlisted option breaks out here and
                // reaches the null return.
                break;
            case 8:
                switch (option) {
                    case 4: return "headache";
                    case 5: return "dizziness";
                    case 9: return "menstrual cramps";
                }
                break;
            case 9:
                switch (option) {
                    case 1: return "taken";
                    case 2: return "late";
                    case 3: return "missed";
                    case 4: return "double";
                }
                break;
            case 11:
                switch (option) {
                    case 1: return "positive";
                    case 2: return "negative";
                }
                break;
            case 17:
                switch (option) {
                    case 2: return "happy";
                    case 3: return "satisfied";
                    case 5: return "dissatisfied";
                    case 6: return "sad";
                    case 7: return "sensitive";
                    case 8: return "irritable";
                    case 9: return "stressed";
                    case 10: return "anxious";
                    case 12: return "powerless";
                    case 13: return "tired";
                    case 14: return "PMS";
                }
                break;
            case 54:
                switch (option) {
                    case 21: return "ring added";
                    case 22: return "ring not added";
                    case 23: return "ring removed";
                    case 24: return "ring not removed";
                }
                break;
        }
        // Reached for a type without a case and for an unlisted option of a listed type.
        return null;
    }
}
