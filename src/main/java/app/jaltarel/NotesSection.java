/*
 * Binds the notes card of a day record: it shows either an empty-state footer or the editor body,
 * restores the saved text, and writes edits back to the host's day record. Text changes go from
 * RxBinding through a one-second debounce onto the main thread and into onNotesTextChanged. That
 * method saves only while the body is visible, then hands the trimmed text to saveNotes. One
 * static subscription is shared by every binding, so binding again disposes the earlier one, and
 * two one-element boolean arrays hold per-binding flags the lambdas can change.
 */
package app.jaltarel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import app.databinding.DayInfoNoteBinding;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class NotesSection {

    public static final String trackingTagNotes = null;

    /**
     * Static, so only the most recently bound card keeps a live text subscription.
     */
    private static Disposable notesSubscription;

    public static void bindNotes(DayInfoNoteBinding noteBinding, SignalCardHost host) {
        Context context = noteBinding.contentLayout.getContext();

        LastEventTimeStore eventWatcherTimer = Injector.INSTANCE
                .appComponent()
                .lastEventTimeStore();
        noteBinding.iconTwo.setOnClickListener(v -> onNotesInfoClick(host, context, v));
        ImageBinder.loadResourceCentered(noteBinding.iconFive, R.raw.icon_regular_note);

        Notes notes = host.getDayRecord().getNotes();

        // The footer and the body are shown exclusively. A null or empty Notes shows only the
        // footer, and any non-empty one shows only the body.
        noteBinding.footerLayout.setVisibility(notes != null && !notes.isEmpty() ? View.GONE : View.VISIBLE);
        noteBinding.bodyLayout.setVisibility(notes != null && !notes.isEmpty() ? View.VISIBLE : View.GONE);
        // For an empty record, tapping the footer is how the body and its input are revealed.
        noteBinding.footerLayout.setOnClickListener(v -> startEditingNotes(noteBinding, v));

        // With no saved notes the input is not cleared and keeps whatever text it already held.
        if (notes != null) {
            noteBinding.noteInput.setText(notes.getText());
        }

        noteBinding.noteInput.setOnFocusChangeListener((v, hasFocus) -> onNotesFocusChanged(host, noteBinding, v, hasFocus));
        noteBinding.noteInput.setOnClickListener(v -> onNotesClick(noteBinding, host, v));

        // Arrays stand in for mutable flags that the lambdas can capture. Each bindNotes call
        // creates fresh ones, so tracking happens once per binding.
        final boolean[] notesEditedTracked = {false};
        if (notesSubscription != null && !notesSubscription.isDisposed()) {
            notesSubscription.dispose();
        }
        // The first emission carries the initial text and is skipped
        final boolean[] disableTextChanges = {true};
        // Read after setText so it holds the restored text that the subscriber compares against.
        final String initialText = noteBinding.noteInput.getText().toString();
        // textChanges emits the current text on subscribe. debounce drops any value followed by
        // another within one second, so typing soon after binding can make the first delivered
        // value already edited text.
        notesSubscription = RxTextView.textChanges(noteBinding.noteInput).debounce(1, TimeUnit.SECONDS).map(CharSequence::toString).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        text -> {
                            // A first emission that differs from the bound text is already an edit.
                            if (!text.equals(initialText)) disableTextChanges[0] = false;
                            onNotesTextChanged(disableTextChanges, noteBinding, host, notesEditedTracked, eventWatcherTimer, text);
                        }
                );
    }

    /**
     * Passes the host's signal id and one tag per case to pickTitle, then gives the title and the
     * chosen URL to host.saveText.
     */
    private static void onNotesInfoClick(SignalCardHost host, Context context, View view) {
        String title = context.getString(R.string.title_notes);
        String url = SignalPageUrls.pickTitle(
                host.getSignalId(),
                trackingTagNotes,
                "notes-observacoes-tracking-trying",
                "notes-observacoes-tracking-trying",
                "notes-observacoes-pregnant"
        );
        host.saveText(title, url);
    }

    /**
     * Reveals the editor in place of the footer, then focuses the input and shows the keyboard for
     * it.
     */
    private static void startEditingNotes(DayInfoNoteBinding noteBinding, View view) {
        noteBinding.bodyLayout.setVisibility(View.VISIBLE);
        noteBinding.footerLayout.setVisibility(View.GONE);

        noteBinding.noteInput.requestFocus();
        DisplayUtils.showKeyboard(noteBinding.noteInput);
    }

    /**
     * Attaches the input to the host editor under id 15 when it gains focus.
     */
    private static void onNotesFocusChanged(SignalCardHost host, DayInfoNoteBinding noteBinding, View view, boolean hasFocus) {
        if (hasFocus) {
            host.attachEditor(noteBinding.noteInput, 15);
        }
    }

    /**
     * Tapping a field that already has focus raises no focus change, so the attach is repeated
     * here.
     */
    private static void onNotesClick(DayInfoNoteBinding noteBinding, SignalCardHost host, View view) {
        if (noteBinding.noteInput.hasFocus()) {
            host.attachEditor(noteBinding.noteInput, 15);
        }
    }

    /**
     * While the flag is still set, the first delivered emission is not saved and the flag is
     * cleared, so later emissions save. Saving also requires a visible body, so changes made while
     * the footer shows are not stored.
     */
    private static void onNotesTextChanged(boolean[] disableTextChanges, DayInfoNoteBinding noteBinding, SignalCardHost host, boolean[] notesEditedTracked, LastEventTimeStore eventWatcherTimer, String text) {
        if (!disableTextChanges[0]) {
            if (noteBinding.bodyLayout.getVisibility() == View.VISIBLE) {
                saveNotes(text.trim(), host);
            }
        } else {
            disableTextChanges[0] = false;
        }

        // Runs on the first delivered emission of a binding, whether or not that emission was
        // saved. A unique click is recorded only when the store reports id 15 as due, while
        // trackSymptom(15, 0) fires each time this block runs.
        if (!notesEditedTracked[0]) {
            if (eventWatcherTimer.isSymptomDue(15)) {
                EventTrackerUtils.trackUniqueSymptomClick(15);
                eventWatcherTimer.recordSymptom(15);
            }
            EventTrackerUtils.trackSymptom(15, 0);
            notesEditedTracked[0] = true;
        }
    }

    /**
     * Empty text yields null Notes, so clearing the field removes the notes from the day record
     * instead of storing an empty string. For example, input of only spaces is trimmed by the
     * caller to "" and stored as null. Id 15 is then marked checked in both cases.
     */
    private static void saveNotes(String text, SignalCardHost host) {
        Notes notes = null;
        if (!TextUtils.isEmpty(text)) {
            notes = new Notes();
            notes.setText(text);
        }
        host.getDayRecord().setNotes(notes);
        host.setChecked(15, true);
    }

}
