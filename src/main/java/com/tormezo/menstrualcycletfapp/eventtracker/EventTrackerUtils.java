/*
 * Builds the app's named analytics events and screen views and hands each to AnalyticsDispatcher,
 * which adds user info and sends it on. Most methods fill one details map, often with user type,
 * mode from purposeName, and the current time as three strings from DateFormats. trackReminders
 * instead emits one daily_reminders event per configured reminder time. User state is read fresh
 * from UserSessionPreferences through the app component on every call. trackReminders and
 * trackDailyUsers return early when no user is logged in.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.text.TextUtils;

import app.formatting.DateFormats;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EventTrackerUtils {

    /**
     * The flag only switches the event name between unique_active_users and active_users. The
     * details are the same either way.
     */
    public static void trackActiveUsers(boolean uniqueUser) {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();
        final boolean isRegisteredUser = userSessionPreferences.hasEmail();
        // With no stored user, purpose is 0, which purposeName reports as "Unknown".
        final int purpose = (userSessionPreferences.getUser() != null) ? userSessionPreferences.getUser().getPurpose() : 0;

        // The anonymous HashMap subclass reads the captured locals in its initializer, which is
        // why they are final. AnalyticsDispatcher later adds email and user_name to this same map.
        AnalyticsDispatcher.logEvent(uniqueUser ? "unique_active_users" : "active_users", new HashMap<String, String>() {
            {
                put("user_type", isRegisteredUser ? "registered" : "guest");
                put("mode", AnalyticsDispatcher.purposeName(purpose));
                // The same instant is sent three ways: time_br, local and UTC.
                put("time_br", DateFormats.getAdjustedTimeString());
                put("time_local", DateFormats.getCurrentTimeString());
                put("time_UTC", DateFormats.getNowTimeString());
            }
        });
    }

    public static void trackAutoPopup(final String popup, final String action) {
        AnalyticsDispatcher.logEvent("auto_popups", new HashMap<String, String>() {
            {
                put("popup", popup);
                put("action", action);
            }
        });
    }

    public static void trackCloseApp(final String screenName) {
        AnalyticsDispatcher.logEvent("close_app", new HashMap<String, String>() {
            {
                // screenName must be non-null. For example, "OB:welcome" goes under the onboarding
                // key, while "Home" goes under screen.
                String sourceKey = screenName.startsWith("OB:") ? "onboarding" : "screen";
                put(sourceKey, screenName);
            }
        });
    }

    /**
     * Emits nothing unless a user is logged in and reminders exist. Each non-null reminder then
     * produces its own daily_reminders event.
     */
    public static void trackReminders() {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();
        if(!userSessionPreferences.isUserLoggedIn()) {
            return;
        }

        Reminders reminders = userSessionPreferences.getReminders();
        if(reminders == null) {
            return;
        }

        Reminder bbtReminder = reminders.getBbtReminder();
        if(bbtReminder != null) {
            // Single-time reminders have no subtype, so a null value is stored for it.
            trackReminder("BBT", null, bbtReminder.getHour24Format(), bbtReminder.getMinute());
        }

        Reminder periodStartAdvanceReminder = reminders.getPeriodStartAdvanceReminder();
        if(periodStartAdvanceReminder != null) {
            trackReminder("Period start advance", null,
                    periodStartAdvanceReminder.getHour24Format(), periodStartAdvanceReminder.getMinute());
        }

        Reminder periodStartReminder = reminders.getPeriodStartReminder();
        if(periodStartReminder != null) {
            trackReminder("Period start", null,
                    periodStartReminder.getHour24Format(), periodStartReminder.getMinute());
        }

        Reminder periodEndReminder = reminders.getPeriodEndReminder();
        if(periodEndReminder != null) {
            trackReminder("Period end", null,
                    periodEndReminder.getHour24Format(), periodEndReminder.getMinute());
        }

        Reminder ovulationReminder = reminders.getOvulationDateReminder();
        if(ovulationReminder != null) {
            trackReminder("Ovulation", null,
                    ovulationReminder.getHour24Format(), ovulationReminder.getMinute());
        }

        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        if(contraceptiveReminder != null) {
            int type = contraceptiveReminder.getType();

            // Contraceptive types outside 0 to 5 are sent with an empty subtype.
            String subType = "";
            switch (type) {
                case 0:
                    subType = "Pill";
                    break;
                case 1:
                    subType = "Injection";
                    break;
                case 2:
                    subType = "Vaginal ring";
                    break;
                case 3:
                    subType = "Patch";
                    break;
                case 4:
                    subType = "IUD";
                    break;
                case 5:
                    subType = "Implant";
                    break;
            }

            trackReminder("Contraception", subType,
                    contraceptiveReminder.getHour24Format(), contraceptiveReminder.getMinute());
        }

        // Each time of each pill reminder becomes its own event, with the pill name as the
        // subtype. Pills with no times are skipped.
        List<PillReminder> pillReminders = reminders.getPillReminders();
        if(pillReminders != null && !pillReminders.isEmpty()) {
            for (PillReminder pillReminder : pillReminders) {
                List<Reminder> individualReminders = pillReminder.getReminders();
                if (individualReminders == null || individualReminders.isEmpty()) {
                    continue;
                }
                for (Reminder reminder : individualReminders) {
                    trackReminder("Other pills", pillReminder.getPill(),
                            reminder.getHour24Format(), reminder.getMinute());
                }
            }
        }
    }

    /**
     * Only for logged-in users. The event carries user type, mode, and, when present, the stored
     * user value and the cycle averages.
     */
    public static void trackDailyUsers() {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();
        if (!userSessionPreferences.isUserLoggedIn()) {
            return;
        }

        final boolean isRegisteredUser = userSessionPreferences.hasEmail();
        final User user = userSessionPreferences.getUser();
        final int purpose = (user != null) ? user.getPurpose() : 0;

        AnalyticsDispatcher.logEvent("daily_users", new HashMap<String, String>() {
            {
                put("user_type", isRegisteredUser ? "registered" : "guest");
                put("mode", AnalyticsDispatcher.purposeName(purpose));

                if (user != null) {
                    put("age", String.valueOf(user.getBirthYear()));
                }

                // Read inside the map initializer, so the captured userSessionPreferences must
                // stay effectively final.
                CycleBasicInfo basicInfo = userSessionPreferences.getCycleBasicInfo();
                if (basicInfo != null) {
                    int avgCycleLength = basicInfo.getAvgCycleLength();
                    int avgPeriodLength = basicInfo.getAvgPeriodLength();
                    int avgLutealPhaseLength = basicInfo.getAvgLutealPhaseLength(14);

                    // Same fallback rule as setUserProperties in AnalyticsDispatcher: 0 becomes 1,
                    // and a negative value becomes the cycle length. Both must change together to
                    // keep the event and the user property in step.
                    int avgOvulationDay = avgCycleLength - avgLutealPhaseLength;
                    if (avgOvulationDay == 0) { avgOvulationDay = 1; }
                    else if (avgOvulationDay < 0) { avgOvulationDay = avgCycleLength; }

                    put("avg_cycle_length", String.valueOf(avgCycleLength));
                    put("avg_period_length", String.valueOf(avgPeriodLength));
                    put("avg_luteal_phase", String.valueOf(avgLutealPhaseLength));
                    put("avg_ovulation_day", String.valueOf(avgOvulationDay));
                }
            }
        });
    }

    public static void trackScreen(String screenName) {
        AnalyticsDispatcher.logScreenView(screenName, null);
    }

    /**
     * A null or empty name falls back to the class's simple name, so screenCls must be non-null in
     * that case.
     */
    public static void trackScreenByClass(String nullableName, Class<?> screenCls) {
        String name = TextUtils.isEmpty(nullableName) ? screenCls.getSimpleName() : nullableName;
        AnalyticsDispatcher.logScreenView(name, null);
    }

    /**
     * If a user with an email is stored, AnalyticsDispatcher overwrites this email key with the
     * stored one.
     */
    public static void trackLogin(final String email) {
        AnalyticsDispatcher.logEvent("login", new HashMap<String, String>() {
            {
                put("email", email);
            }
        });
    }

    public static void trackLogout(final String email) {
        AnalyticsDispatcher.logEvent("logout", new HashMap<String, String>() {
            {
                put("email", email);
            }
        });
    }

    public static void trackNewUsers() {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();

        final boolean isRegisteredUser = userSessionPreferences.hasEmail();
        final int purpose = (userSessionPreferences.getUser() != null) ? userSessionPreferences.getUser().getPurpose() : 0;

        AnalyticsDispatcher.logEvent("new_users", new HashMap<String, String>() {
            {
                put("user_type", isRegisteredUser ? "registered" : "guest");
                put("mode", AnalyticsDispatcher.purposeName(purpose));
                put("time_br", DateFormats.getAdjustedTimeString());
                put("time_local", DateFormats.getCurrentTimeString());
                put("time_UTC", DateFormats.getNowTimeString());
            }
        });
    }

    /**
     * The stage label is the key and the id is its value, so each stage fills a different
     * parameter of the same event.
     */
    public static void trackPaulaNotification(final String label, final String id) {
        AnalyticsDispatcher.logEvent("paula_notifications", new HashMap<String, String>() {
            {
                put(label, id);
                put("time_br", DateFormats.getAdjustedTimeString());
                put("time_local", DateFormats.getCurrentTimeString());
                put("time_UTC", DateFormats.getNowTimeString());
            }
        });
    }

    public static void trackRateApp(final int stars, final String from) {
        AnalyticsDispatcher.logEvent("rate_app", new HashMap<String, String>() {
            {
                put("stars", String.valueOf(stars));
                put("action", from);
            }
        });
    }

    public static void trackSignUp(final String email) {
        AnalyticsDispatcher.logEvent("sign_up", new HashMap<String, String>() {
            {
                put("email", email);
            }
        });
    }

    /**
     * Times are joined without padding: hour 9 and minute 5 give "9:5". Each conversion starts
     * from its own calendar, set to today at the given hour and minute, with the current seconds
     * kept.
     */
    private static void trackReminder(final String reminderType, final String reminderSubType,
                                      final int localHour, final int localMinute) {
        AnalyticsDispatcher.logEvent("daily_reminders", new HashMap<String, String>() {
            {
                put("reminder_type", reminderType);
                put("reminder_subtype", reminderSubType);
                put("reminder_time", localHour + ":" + localMinute);

                Calendar localCalendar = DateFormats.newCalendar();
                localCalendar.set(Calendar.HOUR_OF_DAY, localHour);
                localCalendar.set(Calendar.MINUTE, localMinute);
                // The BR time comes from the forward offset and the UTC time from
                // adjustCalendarOffset, each applied to its own calendar.
                Calendar brCalendar = DateFormats.adjustCalendarForwardOffset(localCalendar);
                put("reminder_time_BR", brCalendar.get(Calendar.HOUR_OF_DAY) + ":" +
                        brCalendar.get(Calendar.MINUTE));

                Calendar utcCalendar = DateFormats.newCalendar();
                utcCalendar.set(Calendar.HOUR_OF_DAY, localHour);
                utcCalendar.set(Calendar.MINUTE, localMinute);
                utcCalendar = DateFormats.adjustCalendarOffset(utcCalendar);
                put("reminder_time_UTC", utcCalendar.get(Calendar.HOUR_OF_DAY) +
                        ":" + utcCalendar.get(Calendar.MINUTE));
            }
        });
    }

    /**
     * Resolves the symptom label with SymptomNames.symptomFor, then logs it as a symptom_click.
     */
    public static void trackSymptom(int cycle, int position) {
        String symptom = SymptomNames.symptomFor(cycle, position);
        trackSymptomClick(cycle, symptom);
    }

    public static void trackSymptomClick(final int symptomCycle, final String symptom) {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();
        final int purpose = (userSessionPreferences.getUser() != null) ? userSessionPreferences.getUser().getPurpose() : 0;

        AnalyticsDispatcher.logEvent("symptom_click", new HashMap<String, String>() {
            {
                put("symptom_type", SymptomNames.nameOf(symptomCycle));
                put("symptom", symptom);
                put("mode", AnalyticsDispatcher.purposeName(purpose));
                put("time_br", DateFormats.getAdjustedTimeString());
                put("time_local", DateFormats.getCurrentTimeString());
                put("time_UTC", DateFormats.getNowTimeString());
            }
        });
    }

    /**
     * Carries only the symptom type and mode, with no symptom value, so each type can be counted
     * once.
     */
    public static void trackUniqueSymptomClick(final int symptomCycle) {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();
        final int purpose = (userSessionPreferences.getUser() != null) ? userSessionPreferences.getUser().getPurpose() : 0;

        AnalyticsDispatcher.logEvent("unique_symptom_type_click", new HashMap<String, String>() {
            {
                put("symptom_type", SymptomNames.nameOf(symptomCycle));
                put("mode", AnalyticsDispatcher.purposeName(purpose));
                put("time_br", DateFormats.getAdjustedTimeString());
                put("time_local", DateFormats.getCurrentTimeString());
                put("time_UTC", DateFormats.getNowTimeString());
            }
        });
    }

    /**
     * Logs a screen view with the given URL attached.
     * @param screenName - name of screen
     * @param baseUrl - url to attach
     */
    public static void trackScreenWithUrl(String screenName, String baseUrl) {
        // The map holds only the URL. AnalyticsDispatcher adds user keys to it before sending.
        AnalyticsDispatcher.logScreenView(screenName, new HashMap<String, String>() {
           {
               put("url", baseUrl);
           }
        });
    }
}
