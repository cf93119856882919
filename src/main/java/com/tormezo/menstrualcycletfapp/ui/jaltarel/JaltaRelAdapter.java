/*
 * Feeds a RecyclerView with one card per symptom id: the ids the store returns as chosen for the
 * cycle day come first, then the store's default ids that are not chosen, and getItemCount is the
 * sum of the two lists. getItemViewType turns an id into a view type, and onCreateViewHolder turns
 * that type into a holder subclass that hands its binding's views to SymptomViewHolder.
 * SymptomViewHolder.bind then sets the add or remove controls, elevation and background from
 * whether the id is in selectedSymptoms. Tapping a control moves the id between the two lists in
 * memory, and an ItemTouchHelper callback reorders ids only inside the chosen zone. saveSymptoms
 * writes the chosen order to the store and reloads both lists through rebuildLists, which also
 * keeps at most one contraceptive card, the one matching signalType.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.jaltarel.PillsSignals;
import app.databinding.CervicalMucusBinding;
import app.databinding.CervicalPositionBinding;
import app.databinding.ContraceptiveInjectionInfoBinding;
import app.databinding.ContraceptivePatchInfoBinding;
import app.databinding.DayInfoActivitiesBinding;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoBindingBase;
import app.databinding.DayInfoCardBindingBase;
import app.databinding.DayInfoLifestyleBinding;
import app.databinding.DayInfoNameOfDayBinding;
import app.databinding.DayInfoNoteBinding;
import app.databinding.DayInfoPMovementsBinding;
import app.databinding.DayInfoSleepBinding;
import app.databinding.DayInfoSymptomBinding;
import app.databinding.DayInfoSymptomsBindingBase;
import app.databinding.DayInfoSymptomsBindingBase2;
import app.databinding.DigestionSignalsBinding;
import app.databinding.ExamsLayoutBinding;
import app.databinding.HygieneProductsDayInfoBinding;
import app.databinding.MedicationDayInfoBinding;
import app.databinding.OralContraceptivesSectionBinding;
import app.databinding.OvulationTestSignalsBinding;
import app.databinding.PDiscomfortInfoBinding;
import app.databinding.PainDayInfoBinding;
import app.databinding.PregnancyTestDayInfoBinding;
import app.databinding.SpottingDayInfoBinding;
import app.databinding.VaginalRingDayInfoBinding;
import app.databinding.VitaminsDayInfoBinding;
import app.formatting.AppConstants;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;

import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.trocandofraldas.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions always read as selectedSymptoms followed by availableSymptoms. Every change to
 * either list (rebuildLists, a drag move, an add or remove tap) is followed by a notify call,
 * which keeps the positions RecyclerView holds in step with that pair.
 */
public class JaltaRelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Used as the Context for the layout inflater and the wiggle animation, and passed to
   * PillsSignals.bindPills for view type 29.
   */
  private final AppCompatActivity activity;
  private final LayoutInflater inflater;

  /**
   * Ids of the chosen cards in display order; position p below its size maps straight to element
   * p. rebuildLists replaces this list rather than clearing it, so a reference kept from before a
   * rebuild points at the old contents.
   */
  private List<Integer> selectedSymptoms = new ArrayList<>();
  /**
   * Ids offered but not chosen; they occupy the positions after the chosen zone. rebuildLists
   * clears and refills this same list object.
   */
  private List<Integer> availableSymptoms = new ArrayList<>();

  /**
   * Optional; touchCallback checks it for null before each call, so dragging also works when no
   * listener is set.
   */
  private DragListener listener;
  /**
   * Passed with showAll and the period status to every store query and to saveSymptoms, so
   * together they decide which symptom set is read and written.
   */
  private int cycleDay;
  private boolean showAll;
  /**
   * Source of both the chosen and the default id lists, and the target of saveSymptoms.
   */
  private final SymptomSequenceStore database;
  /**
   * Only its period status feeds the store queries; the whole record is handed to
   * PillsSignals.bindPills when an id 51 card is bound.
   */
  private DayRecord dayRecord;
  /**
   * Chooses which contraceptive card rebuildLists keeps (81 keeps 9, 82 keeps 52, 83 or 84 keep
   * 53, 85 or 86 keep 54) and which labels PatchViewHolder and VaginalRingViewHolder show. It is
   * assigned only in the constructor.
   */
  private int signalType;
  /**
   * Built from touchCallback in the constructor; onCardTouch calls startDrag on it from the drag
   * handle.
   */
  private ItemTouchHelper touchHelper;
  /**
   * Drag handle of the holder most recently bound at position 0; null until position 0 has been
   * bound once.
   */
  private View headerView;
  /**
   * Drag rules for the list: only chosen cards can be picked up, only vertically, and only within
   * the chosen zone, while each drag switches the card between drag margins and resting margins.
   */
  private ItemTouchHelper.Callback touchCallback =
      new ItemTouchHelper.Callback() {

        // Needed because ItemTouchHelper reports the return to idle with a null view holder.
        // Without this saved holder, resetMargins would not run and the dropped card would keep
        // its drag margins.
        RecyclerView.ViewHolder pendingHolder = null;

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
          super.onSelectedChanged(viewHolder, actionState);

          // Any exception in either branch, such as a failed cast, ends the callback quietly, so
          // margins and listener calls for that change are skipped.
          try {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
              // Every holder made by onCreateViewHolder extends SymptomViewHolder, so the cast
              // holds for rows of this adapter.
              SymptomViewHolder holder = (SymptomViewHolder) viewHolder;

              if (holder == null) return;

              // Margins change before the listener is told, so onDragStarted already sees the card
              // in its drag layout.
              holder.applyDragMargins();

              // Saved here so the idle branch can still find this holder when ItemTouchHelper
              // passes null.
              pendingHolder = viewHolder;

              if (listener != null) {
                listener.onDragStarted(viewHolder);
              }
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
              // Fall back to the holder we saved when dragging started
              SymptomViewHolder holder =
                  viewHolder != null ? (SymptomViewHolder) viewHolder : (SymptomViewHolder) pendingHolder;

              // Reached when the idle event comes with no holder and no drag was recorded, for
              // example idle without a prior drag start.
              if (holder == null) return;

              holder.resetMargins();
              // Cleared so that a later idle event does not reset a holder that is no longer being
              // dragged.
              pendingHolder = null;

              if (listener != null) {
                listener.onDragEnded();
              }
            }
          } catch (Exception e) {

          }
        }

        @Override
        public int getMovementFlags(
            RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
          // Rows at or past the chosen zone get no flags and can never be picked up. Example: with
          // 3 chosen ids, position 3 is the first available card and gets 0.
          if (viewHolder.getAdapterPosition() >= selectedSymptoms.size()) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
          }
          // Only vertical drag directions are granted and no swipe directions, so ItemTouchHelper
          // never swipes a card.
          return ItemTouchHelper.Callback.makeFlag(
              ItemTouchHelper.ACTION_STATE_DRAG,
              ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }

        @Override
        public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
          // Adapter positions of the dragged card and of the card it is over, read before the list
          // changes.
          int fromPos = viewHolder.getAdapterPosition();
          int toPos = target.getAdapterPosition();
          // The view and the list are moved together, and only when both ends are in the
          // selected zone. A target in the available zone is refused, so nothing moves.
          if (fromPos < selectedSymptoms.size() && toPos < selectedSymptoms.size()) {
            // Example: chosen [4, 9, 7] and a drag from 2 to 0 removes 7 and inserts it at 0,
            // giving [7, 4, 9]; notifyItemMoved(2, 0) then moves the view to match.
            Integer removed = selectedSymptoms.get(fromPos);
            selectedSymptoms.remove(fromPos);
            selectedSymptoms.add(toPos, removed);
            // Called after the list change so the adapter already answers the new order when
            // RecyclerView asks for it.
            notifyItemMoved(fromPos, toPos);
            return true;
          }
          // Returning false tells ItemTouchHelper the move was refused, so the dragged card stays
          // at the border of the chosen zone.
          return false;
        }

        // Has nothing to do, because getMovementFlags grants no swipe directions.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

        // A long press on a chosen card also starts a drag, besides the touch-down start from the
        // drag handle in onCardTouch; getMovementFlags still blocks available cards.
        @Override
        public boolean isLongPressDragEnabled() {
          return true;
        }
      };

  /**
   * Stores the day parameters, builds the drag helper and loads both lists at once, so
   * getItemCount is already right before a RecyclerView asks for it. Nothing here attaches
   * touchHelper to a RecyclerView; getItemTouchHelper exposes it for that.
   */
  public JaltaRelAdapter(
      AppCompatActivity activity,
      int cycleDay,
      boolean showAll,
      DayRecord dayRecord,
      int signalType,
      SymptomSequenceStore database) {

    this.activity = activity;
    // One inflater from the activity serves every onCreateViewHolder call.
    inflater = LayoutInflater.from(activity);
    this.cycleDay = cycleDay;
    this.showAll = showAll;
    this.dayRecord = dayRecord;
    this.signalType = signalType;
    this.database = database;
    touchHelper = new ItemTouchHelper(touchCallback);

    // Loads both lists from the store and applies the contraceptive rule; it also calls
    // notifyDataSetChanged, which has no effect while no observer is registered.
    rebuildLists();
  }

  /**
   * Turns an adapter position into a symptom id. Example: chosen [4, 9, 1] and available [2, 7];
   * position 1 returns 9, position 4 gives index 4 - 3 = 1 and returns 7. A position past both
   * lists returns 0, which getItemViewType maps to view type 0.
   */
  private int getSymptomAt(int position) {
    if (position < selectedSymptoms.size()) {
      // In selected zone, this position maps to selectedSymptoms[position]
      return selectedSymptoms.get(position);
    } else {
      // In unselected zone, offset by selectedSymptoms' size to get available index
      int index = position - selectedSymptoms.size();
      return index < availableSymptoms.size() ? availableSymptoms.get(index) : 0;
    }
  }

  /**
   * Shared by every holder constructor to draw a raw icon resource centred in its ImageView
   * through ImageBinder.
   */
  private void setIcon(ImageView imageView, int rawResId) {
    ImageBinder.loadResourceCentered(imageView, rawResId);
  }

  /**
   * Reloads the chosen list and derives the available list from the store's defaults, then
   * enforces the rule that only the contraceptive id matching signalType is shown. Its replacement
   * takes the slot the earliest removed contraceptive id held in the chosen list. Ends with
   * notifyDataSetChanged so every row is rebound.
   */
  private void rebuildLists() {
    // The store result becomes the chosen list itself; a null result is replaced below by an empty
    // list so the size and contains calls that follow are safe.
    selectedSymptoms = database.getSymptoms(cycleDay, showAll, dayRecord.isPeriodStatusActive());

    if (selectedSymptoms == null) {
      selectedSymptoms = new ArrayList<>();
    }

    // Cleared in place and refilled so the list object stays the same across rebuilds.
    availableSymptoms.clear();

    // Default ids are queried with the same cycle day, showAll and period status as the chosen
    // ids.
    List<Integer> defaults =
        database.getDefaultSymptoms(cycleDay, showAll, dayRecord.isPeriodStatusActive());

    if (defaults != null) {
      for (int i = 0; i < defaults.size(); i++) {
        Integer symptomId = defaults.get(i);
        // Keeps the defaults' order and leaves out ids that are already chosen.
        if (!selectedSymptoms.contains(symptomId)) {
          availableSymptoms.add(symptomId);
        }
      }
    }

    // Remove contraceptive symptoms not matching the current signal type

    int savedIndex = -1;

    // Each of the four blocks removes a contraceptive id that does not match signalType from both
    // lists and, if savedIndex is still -1, records where that id sat in the chosen list. The
    // blocks run in the order 9, 52, 53, 54, so the earliest removed id in that order sets the
    // slot.
    if (signalType != 81) {
      // indexOf runs before the removal and gives -1 when 9 was not chosen, leaving the next block
      // free to record its own position.
      savedIndex = selectedSymptoms.indexOf(9);

      // Integer.valueOf makes this remove(Object); a plain int would call remove(int) and delete
      // whatever sits at index 9.
      selectedSymptoms.remove(Integer.valueOf(9));

      availableSymptoms.remove(Integer.valueOf(9));
    }

    if (signalType != 82) {
      // Only records a position if the block for id 9 found none, so an earlier match is never
      // overwritten.
      if (savedIndex == -1) {
        savedIndex = selectedSymptoms.indexOf(52);
      }
      selectedSymptoms.remove(Integer.valueOf(52));

      availableSymptoms.remove(Integer.valueOf(52));
    }

    // Both 83 and 84 keep id 53, so the block runs only for any other signal type.
    if (signalType != 83
        && signalType != 84) {
      if (savedIndex == -1) {
        savedIndex = selectedSymptoms.indexOf(53);
      }
      selectedSymptoms.remove(Integer.valueOf(53));

      availableSymptoms.remove(Integer.valueOf(53));
    }

    // Both 85 and 86 keep id 54, matching the shared case in the switch below.
    if (signalType != 85
        && signalType != 86) {
      if (savedIndex == -1) {
        savedIndex = selectedSymptoms.indexOf(54);
      }
      selectedSymptoms.remove(Integer.valueOf(54));

      availableSymptoms.remove(Integer.valueOf(54));
    }

    // If no contraceptive card was in the selected list, use the end of the selected list
    if (savedIndex < 0 || savedIndex > selectedSymptoms.size()) {
      // The slot is counted before later removals, so it can end up past the list. Example:
      // signalType 83 and chosen [4, 52, 9]; 9 is removed first with savedIndex 2, leaving [4,
      // 52]; 52 goes next, leaving [4], and 2 is past size 1, so the card is appended at index 1.
      savedIndex = selectedSymptoms.size();
    }

    // Add the contraceptive card matching the current signal type into the selected list.
    switch (signalType) {
      // Example: signalType 82 and chosen [1, 9, 5]; 9 sat at index 1, so [1, 5] becomes [1, 52,
      // 5] and the new card takes the old card's place. A signalType outside 81 to 86 matches no
      // case, so every contraceptive id stays removed.
      case 81:
        // If the matching card is already chosen it stays where it is and savedIndex goes unused.
        if (!selectedSymptoms.contains(9)) {
          selectedSymptoms.add(savedIndex, 9);
          // The matching id was not removed from the available list above, so removing it here
          // keeps it out of both lists at once.
          availableSymptoms.remove(Integer.valueOf(9));
        }
        break;
      case 82:
        if (!selectedSymptoms.contains(52)) {
          selectedSymptoms.add(savedIndex, 52);
          availableSymptoms.remove(Integer.valueOf(52));
        }
        break;
      case 83:
      case 84:
        if (!selectedSymptoms.contains(53)) {
          selectedSymptoms.add(savedIndex, 53);
          availableSymptoms.remove(
              Integer.valueOf(53));
        }
        break;
      case 85:
      case 86:
        if (!selectedSymptoms.contains(54)) {
          selectedSymptoms.add(savedIndex, 54);

          availableSymptoms.remove(Integer.valueOf(54));
        }
        break;
    }

    // Every row is rebound because both lists may have changed in any way.
    notifyDataSetChanged();
  }

  /**
   * Exposes the helper built in the constructor; nothing in the adapter attaches it to a
   * RecyclerView.
   */
  public ItemTouchHelper getItemTouchHelper() {
    return touchHelper;
  }

  /**
   * Returns null until position 0 has been bound, then the drag handle of the card that is
   * currently first.
   */
  public View getHeaderView() {
    return headerView;
  }

  /**
   * Writes the chosen ids in their current order, including drag moves and add or remove taps made
   * since the last load. It then reloads both lists from the store so what is shown matches what
   * the store returns.
   */
  public void saveSymptoms() {
    database.saveSymptoms(selectedSymptoms, cycleDay, showAll);
    rebuildLists();
  }

  /**
   * Replaces any earlier listener; passing null turns the drag notifications off.
   */
  public void setDragListener(DragListener listener) {
    this.listener = listener;
  }

  /**
   * Chosen cards come first and available cards after, so positions from 0 to this count minus 1
   * are covered by getSymptomAt.
   */
  @Override
  public int getItemCount() {
    return selectedSymptoms.size() + availableSymptoms.size();
  }

  // Maps a symptom id to the view type of its card
  @Override
  public int getItemViewType(int position) {
    // Ids fall in three groups (1 to 19, 31 to 36, 51 to 54), and each maps to its own view type
    // from 1 to 29. Any other id, including the 0 that getSymptomAt returns past the list ends,
    // gets 0 and falls to the default branch of onCreateViewHolder.
    int symptomId = getSymptomAt(position);
    switch (symptomId) {
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      case 4:
        return 12;
      case 5:
        return 22;
      case 6:
        return 18;
      case 7:
        return 10;
      case 8:
        return 17;
      // The contraceptive ids that rebuildLists filters map as 9 to 15
      // (OralContraceptivesViewHolder), 52 to 5 (InjectionViewHolder), 53 to 6 (PatchViewHolder)
      // and 54 to 7 (VaginalRingViewHolder).
      case 9:
        return 15;
      case 10:
        return 20;
      case 11:
        return 16;
      case 12:
        return 19;
      case 13:
        return 11;
      case 14:
        return 13;
      case 15:
        return 14;
      case 16:
        return 21;
      case 17:
        return 9;
      case 18:
        return 1;
      case 19:
        return 8;

      case 31:
        return 24;
      case 32:
        return 23;
      case 33:
        return 27;
      case 34:
        return 28;
      case 35:
        return 26;
      case 36:
        return 25;

      // Type 29 has no case of its own in onCreateViewHolder, so id 51 gets a FreeTextViewHolder,
      // and onBindViewHolder adds the PillsSignals binding for it.
      case 51:
        return 29;
      case 52:
        return 5;
      case 53:
        return 6;
      case 54:
        return 7;

      default:
        return 0;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // headerView follows whichever card is currently first and is refreshed each time position 0
    // is bound, including after drags that change the first card.
    if (position == 0) {

      headerView = ((SymptomViewHolder) holder).getDragHandle();
    }

    // Type 29 comes only from id 51, whose holder is built by the default branch as a
    // FreeTextViewHolder, so this cast holds. The pills content is bound before the shared bind
    // below.
    if (getItemViewType(position) == 29) {
      FreeTextViewHolder pillVH = (FreeTextViewHolder) holder;
      PillsSignals.bindPills(activity, pillVH.binding, dayRecord, null, true, null);
    }

    ((SymptomViewHolder) holder).bind(getSymptomAt(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Icons, labels and hints are set once per holder in these constructors; bind afterwards only
    // switches the chosen or available state, so a recycled holder keeps its content.
    switch (viewType) {
      case 1:
        return new ActivityViewHolder(
            DayInfoActivitiesBinding.inflate(inflater, parent, false));
      case 2:
        return new BasalTemperatureViewHolder(
            DayInfoBbtBinding.inflate(inflater, parent, false));
      case 3:
        return new CervicalMucusViewHolder(
            CervicalMucusBinding.inflate(inflater, parent, false));
      case 4:
        return new CervixViewHolder(
            CervicalPositionBinding.inflate(inflater, parent, false));
      case 5:
        return new InjectionViewHolder(
            ContraceptiveInjectionInfoBinding.inflate(inflater, parent, false));
      case 6:
        return new PatchViewHolder(
            ContraceptivePatchInfoBinding.inflateWithParent(
                inflater, parent, false));
      case 7:
        return new VaginalRingViewHolder(
            VaginalRingDayInfoBinding.inflate(inflater, parent, false));
      case 8:
        return new DigestionViewHolder(
            DigestionSignalsBinding.inflate(inflater, parent, false));
      case 9:
        return new EmotionsViewHolder(
            DayInfoSymptomsBindingBase.inflate(inflater, parent, false));
      case 10:
        return new HygieneProductsViewHolder(
            HygieneProductsDayInfoBinding.inflate(inflater, parent, false));
      case 11:
        return new IllnessViewHolder(
            DayInfoSymptomsBindingBase2.inflate(inflater, parent, false));
      case 12:
        return new LifestyleViewHolder(
            DayInfoLifestyleBinding.inflate(inflater, parent, false));
      case 13:
        return new MedicationViewHolder(
            MedicationDayInfoBinding.inflate(inflater, parent, false));
      case 14:
        return new NoteViewHolder(
            DayInfoNoteBinding.inflate(inflater, parent, false));
      case 15:
        return new OralContraceptivesViewHolder(
            OralContraceptivesSectionBinding.inflate(inflater, parent, false));
      case 16:
        return new OvulationTestViewHolder(
            OvulationTestSignalsBinding.inflate(inflater, parent, false));
      case 17:
        return new PainViewHolder(
            PainDayInfoBinding.inflate(inflater, parent, false));
      case 18:
        return new PeriodViewHolder(
            DayInfoBindingBase.inflate(inflater, parent, false));
      case 19:
        return new PregnancyTestViewHolder(
            PregnancyTestDayInfoBinding.inflate(inflater, parent, false));
      case 20:
        return new SexViewHolder(
            DayInfoCardBindingBase.inflate(inflater, parent, false));
      case 21:
        return new SleepViewHolder(
            DayInfoSleepBinding.inflate(inflater, parent, false));
      case 22:
        return new SpottingViewHolder(
            SpottingDayInfoBinding.inflate(inflater, parent, false));
      case 23:
        return new DiscomfortViewHolder(
            PDiscomfortInfoBinding.inflate(inflater, parent, false));
      case 24:
        return new MovementsViewHolder(
            DayInfoPMovementsBinding.inflate(inflater, parent, false));
      case 25:
        return new BareSymptomViewHolder(
            DayInfoNameOfDayBinding.inflate(inflater, parent, false));
      case 26:
        return new VitaminsViewHolder(
            VitaminsDayInfoBinding.inflate(inflater, parent, false));
      // Types 27 (id 33) and 28 (id 34) share one layout; the extra argument picks the exams or
      // ultrasound icon and title.
      case 27:
        return new ExamsViewHolder(
            ExamsLayoutBinding.inflate(inflater, parent, false), 1);
      case 28:
        return new ExamsViewHolder(
            ExamsLayoutBinding.inflate(inflater, parent, false), 2);
      // Covers view type 0 from unknown ids and type 29 from id 51.
      default:
        return new FreeTextViewHolder(
            DayInfoSymptomBinding.inflate(inflater, parent, false));
    }
  }

  /**
   * Called from touchCallback.onSelectedChanged: onDragStarted gets the dragged holder after its
   * drag margins are applied, and onDragEnded comes after they are reset.
   */
  interface DragListener {
    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void onDragEnded();
  }

  /**
   * Shared base for every card. The constructor takes the root and the card plus role views in a
   * fixed order: unselectedView (shown when available, a tap adds), selectedView (shown when
   * chosen, a tap removes), hintView, extraView, container, hiddenView and dragHandle. hintView,
   * extraView, hiddenView and dragHandle are null-checked before use; card, unselectedView,
   * selectedView and container are used without checks.
   */
  class SymptomViewHolder extends RecyclerView.ViewHolder {
    private final CardView card;
    private final View unselectedView;
    private final View selectedView;
    private final View hintView;
    private final View extraView;
    private final View container;
    private final View hiddenView;
    private final View dragHandle;
    /**
     * Resting and raised elevations and both margin sets are computed once in the constructor from
     * the card's context, so bind and the margin methods need no context lookups.
     */
    private float baseElevation;
    private int horizontalMargin;
    private int verticalMargin;
    private float raisedElevation;
    private int sideMargin;
    private int topMargin;
    private int bottomMargin;
    /**
     * Set in bind from membership in selectedSymptoms and read there for elevation and drag handle
     * visibility.
     */
    boolean unselected = false;
    /**
     * Loaded once per holder from the activity and replayed on every bind.
     */
    private Animation wiggleAnimation =
        AnimationUtils.loadAnimation(activity, R.anim.wiggle);

    public SymptomViewHolder(
        View root,
        CardView card,
        View unselectedView,
        View selectedView,
        View hintView,
        View extraView,
        View container,
        View hiddenView,
        View dragHandle) {
      super(root);
      this.card = card;
      this.unselectedView = unselectedView;
      this.selectedView = selectedView;
      this.hintView = hintView;
      this.extraView = extraView;
      this.container = container;
      this.hiddenView = hiddenView;
      this.dragHandle = dragHandle;

      // The card's context turns the dp sizes below into pixels for the screen the card sits on.
      Context context = card.getContext();
      // Elevation of unselected cards
      baseElevation = 0f;
      // Margins while the card is not dragged
      horizontalMargin = DisplayUtils.dpToPx(context, 16f);
      verticalMargin = DisplayUtils.dpToPx(context, 8f);
      // Elevation of selected cards
      raisedElevation = DisplayUtils.dpToPx(context, 3f);
      // Margins while the card is dragged
      sideMargin = DisplayUtils.dpToPx(context, 8f);
      topMargin = 0;
      bottomMargin = DisplayUtils.dpToPx(context, 16f);

      // Default (non-drag) margins
      resetMargins();
    }

    /**
     * Walks the whole view tree under the group depth first, so nested children at any level get
     * consumeTouch. It runs on every bind, so the listeners are set again each time.
     */
    private void attachTouchListeners(ViewGroup group) {
      for (int i = 0; i < group.getChildCount(); i++) {

        View child = group.getChildAt(i);
        child.setOnTouchListener(this::consumeTouch);

        // Recursion reaches grandchildren and deeper, not just the group's direct children.
        if (child instanceof ViewGroup) attachTouchListeners((ViewGroup) child);
      }
    }

    /**
     * Appends the id to the end of the chosen list and takes it out of the available list, in
     * memory only; saveSymptoms is the shown path that stores it. Example: chosen [4, 9] and
     * available [2, 7]; adding 7 gives [4, 9, 7] and [2], and that card moves to position 2.
     */
    private void addSymptom(int symptomId, View view) {
      selectedSymptoms.add(symptomId);
      availableSymptoms.remove(Integer.valueOf(symptomId));
      notifyDataSetChanged();
    }

    /**
     * Takes the id out of the chosen list and appends it after the available ids. Example:
     * removing 9 from [4, 9, 7] with available [2] gives [4, 7] and [2, 9], so the card now shows
     * last.
     */
    private void removeSymptom(int symptomId, View view) {
      selectedSymptoms.remove(Integer.valueOf(symptomId));
      availableSymptoms.add(symptomId);
      notifyDataSetChanged();
    }

    /**
     * Returning true tells Android the touch was handled by that view, so the event stops there.
     */
    private boolean consumeTouch(View view, MotionEvent event) {
      return true;
    }

    /**
     * Starts a drag on touch-down at once, without waiting for the long press. Returning false
     * leaves the event unconsumed, so the handle's other touch handling still runs.
     */
    private boolean onCardTouch(View view, MotionEvent event) {

      if (event.getAction() == MotionEvent.ACTION_DOWN) {

        touchHelper.startDrag(this);
      }

      return false;
    }

    /**
     * Read by onBindViewHolder for the card at position 0 to fill headerView.
     */
    View getDragHandle() {
      return dragHandle;
    }

    /**
     * Called from onSelectedChanged when ACTION_STATE_DRAG starts. Applies the drag margins:
     * narrower sides, no top margin and a larger bottom margin.
     */
    void applyDragMargins() {
      // The cast requires the card's layout params to be FrameLayout.LayoutParams, which is the
      // case when its direct parent is a FrameLayout.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) card.getLayoutParams();
      // Drag margins: 8 dp on the sides, 0 at the top and 16 dp at the bottom.
      params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin);
      // Without requestLayout the changed params would not be measured again until some later
      // layout pass.
      card.requestLayout();
    }

    /**
     * Called from onSelectedChanged when the item returns to ACTION_STATE_IDLE. Restores the
     * standard margins.
     */
    void resetMargins() {
      // Same FrameLayout.LayoutParams requirement as applyDragMargins; this is also called from
      // the constructor, so the requirement holds from the moment a holder is built.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) card.getLayoutParams();
      // Resting margins: 16 dp on the sides and 8 dp at top and bottom.
      params.setMargins(
          horizontalMargin, verticalMargin,
          horizontalMargin, verticalMargin);
      card.requestLayout();
    }

    void bind(int symptomId) {

      // Membership in the chosen list alone decides every visual choice below, so the same holder
      // shows correctly in either zone when recycled.
      unselected = !selectedSymptoms.contains(symptomId);

      // Exactly one of the two controls is visible: the add control for available cards, the
      // remove control for chosen ones.
      unselectedView.setVisibility(
          !selectedSymptoms.contains(symptomId) ? View.VISIBLE : View.GONE);
      selectedView.setVisibility(
          selectedSymptoms.contains(symptomId) ? View.VISIBLE : View.GONE);

      // INVISIBLE rather than GONE keeps the space these views take in the layout.
      if (hintView != null) hintView.setVisibility(View.INVISIBLE);

      if (extraView != null) extraView.setVisibility(View.INVISIBLE);

      // New listeners on each bind capture the current symptomId, so a recycled holder acts on the
      // id it now shows.
      unselectedView.setOnClickListener(view -> addSymptom(symptomId, view));
      selectedView.setOnClickListener(view -> removeSymptom(symptomId, view));

      // Available cards get the bg_unselected_symptom_card background; chosen cards get none.
      container.setBackground(
          !selectedSymptoms.contains(symptomId)
              ? ContextCompat.getDrawable(
                  container.getContext(), R.drawable.bg_unselected_symptom_card)
              : null);

      // Selected cards are raised, unselected ones use the base elevation
      float targetElevation = unselected ? baseElevation : raisedElevation;

      // Chosen cards start at raisedElevation (3 dp) and available ones at baseElevation (0); the
      // branch below adjusts chosen cards only.
      card.setCardElevation(targetElevation);
      // Compat padding reserves room inside the card for the shadow.
      card.setUseCompatPadding(true);

      // A chosen card starts at 3 dp; on API 28 and up it ends at 4 dp with the card_shadow spot
      // shadow, below that at 2 dp.
      if (!unselected) {
        // The shadow color can only be set on API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          card.setOutlineSpotShadowColor(ContextCompat.getColor(card.getContext(), R.color.card_shadow));
          card.setCardElevation(targetElevation + DisplayUtils.dpToPx(card.getContext(), 1f));
        } else {
          card.setCardElevation(targetElevation - DisplayUtils.dpToPx(card.getContext(), 1f));
        }
      }

      // hiddenView is always hidden on bind, whether the card is chosen or not.
      if (hiddenView != null) hiddenView.setVisibility(View.GONE);

      // Started on the card's root view, so every rebind, including the full rebinds after
      // notifyDataSetChanged, plays the wiggle again.
      card.getRootView().startAnimation(wiggleAnimation);

      // Every nested child of the card consumes its touches
      attachTouchListeners(card);

      // This listener is set after attachTouchListeners, so it replaces consumeTouch on the handle
      // when the handle sits inside the card. The handle is shown only on chosen cards.
      if (dragHandle != null) {
        dragHandle.setVisibility(unselected ? View.GONE : View.VISIBLE);
        dragHandle.setOnTouchListener(this::onCardTouch);
      }
    }
  }

  /**
   * Holder for view types 0 and 29: iconOne is the add control, iconThree the remove control,
   * iconTwo the hint and iconFour the drag handle, and there is no extra or hidden view.
   */
  public class FreeTextViewHolder extends SymptomViewHolder {

    public DayInfoSymptomBinding binding;

    public FreeTextViewHolder(DayInfoSymptomBinding binding) {

      super(
          binding.getRoot(),
          binding.cardView,
          binding.iconOne,
          binding.iconThree,
          binding.iconTwo,
          null,
          binding.contentLayout,
          null,
          binding.iconFour);

      // Kept public so onBindViewHolder can pass it to PillsSignals.bindPills for id 51 cards.
      this.binding = binding;
    }
  }

  /**
   * Holder for view type 26 (id 35); its hiddenView is hidden on every bind, and its missed and
   * taken items get icons and labels once here.
   */
  public class VitaminsViewHolder extends SymptomViewHolder {
    public VitaminsViewHolder(VitaminsDayInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.hintView,
          binding.extraView,
          binding.container,
          binding.hiddenView,
          binding.dragHandle);
      setIcon(binding.missedItem.icon, R.raw.icon_regular_vitamin_missed);
      setIcon(binding.takenItem.icon, R.raw.icon_regular_vitamin_taken);

      // Symbols follow AppConstants.currentLocale(), so the decimal separator in the hint matches
      // that locale.
      DecimalFormatSymbols symbols =
          new DecimalFormatSymbols(AppConstants.currentLocale());
      DecimalFormat format = new DecimalFormat("00.00", symbols);
      // Formatting 0 with 00.00 gives two whole and two fraction digits, such as 00.00, or 00,00
      // where the locale uses a comma separator.
      binding.amountInput.setHint(format.format(0));

      // Badges on both items start INVISIBLE, keeping their space in the layout.
      binding.missedItem.badge.setVisibility(View.INVISIBLE);
      binding.takenItem.badge.setVisibility(View.INVISIBLE);

      binding.missedItem.label.setText(R.string.vitamin_missed);
      binding.takenItem.label.setText(R.string.vitamin_taken);
    }
  }

  /**
   * Holder for view types 27 and 28; param 1 shows the exams icon and title, any other value shows
   * the ultrasound ones.
   */
  public class ExamsViewHolder extends SymptomViewHolder {
    public ExamsViewHolder(ExamsLayoutBinding binding, int param) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addButton,
          binding.removeButton,
          null,
          null,
          binding.container,
          binding.hiddenContainer,
          binding.dragHandle);
      // exam set up
      int resID = R.raw.icon_regular_ultrasound;
      // Only param 1 changes the ultrasound icon set as the default above; param 2 keeps it.
      switch (param) {
        case 1:
          resID = R.raw.icon_regular_exams;
          break;
      }
      setIcon(binding.examIcon, resID);
      // Follows the same rule as the icon, so icon and title always agree for a given param.
      binding.examTitle.setText(param == 1 ? R.string.exams : R.string.ultrasound);
    }
  }

  /**
   * Holder for view type 25 (id 36). It sets no icons or labels; bottomMarginView is passed as the
   * hidden view, so bind sets it to GONE.
   */
  public class BareSymptomViewHolder extends SymptomViewHolder {
    public BareSymptomViewHolder(DayInfoNameOfDayBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          null,
          null,
          binding.cardRootLayout,
          binding.bottomMarginView,
          binding.dragImageView);
    }
  }

  /**
   * Holder for view type 24 (id 31): iconFirst adds, iconThree removes, iconSecond is the hint,
   * icon is the drag handle, and the divider is the hidden view that bind sets to GONE.
   */
  public class MovementsViewHolder extends SymptomViewHolder {
    public MovementsViewHolder(
        DayInfoPMovementsBinding binding) {
      super(
          binding.getRoot(),
          binding.card,
          binding.iconFirst,
          binding.iconThree,
          binding.iconSecond,
          null,
          binding.container,
          binding.divider,
          binding.icon);

      // Icons, badges and labels are set per binding slot; the slot numbers do not follow the
      // order of the options.
      setIcon(binding.symptom5.icon, R.raw.icon_regular_movements_none);
      setIcon(binding.symptom6.icon, R.raw.icon_regular_movements_not_sure);

      setIcon(binding.symptom1.icon, R.raw.icon_regular_movements_few);
      setIcon(binding.symptom4.icon, R.raw.icon_regular_movements_many);

      setIcon(binding.symptom3.icon, R.raw.icon_regular_movements_kicking);
      setIcon(binding.symptom2.icon, R.raw.icon_regular_movements_hiccup);

      binding.symptom5.badge.setVisibility(View.INVISIBLE);
      binding.symptom6.badge.setVisibility(View.INVISIBLE);
      binding.symptom1.badge.setVisibility(View.INVISIBLE);
      binding.symptom4.badge.setVisibility(View.INVISIBLE);
      binding.symptom3.badge.setVisibility(View.INVISIBLE);
      binding.symptom2.badge.setVisibility(View.INVISIBLE);

      binding.symptom5.label.setText(R.string.movement_none);
      binding.symptom6.label.setText(R.string.movement_not_sure);

      binding.symptom1.label.setText(R.string.movement_few);
      binding.symptom4.label.setText(R.string.movement_many);

      binding.symptom3.label.setText(R.string.movement_kicking);
      binding.symptom2.label.setText(R.string.hiccup);
    }
  }

  /**
   * Holder for view type 23 (id 32): iconA adds, iconC removes, iconB is the hint, iconD is the
   * drag handle and the divider is hidden on bind. Twelve items, itemA to itemL, each get an icon,
   * a hidden badge and a label.
   */
  public class DiscomfortViewHolder extends SymptomViewHolder {
    public DiscomfortViewHolder(PDiscomfortInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardInfo,
          binding.iconA,
          binding.iconC,
          binding.iconB,
          null,
          binding.layoutContainer,
          binding.divider,
          binding.iconD);

      setIcon(binding.itemA.icon, R.raw.icon_regular_discomfort_back);
      setIcon(binding.itemB.icon, R.raw.icon_regular_discomfort_belly);

      setIcon(binding.itemC.icon, R.raw.icon_regular_discomfort_colic);
      setIcon(binding.itemD.icon, R.raw.icon_regular_discomfort_feeling_cold);

      setIcon(binding.itemE.icon, R.raw.icon_regular_discomfort_feeling_hot);
      setIcon(binding.itemF.icon, R.raw.icon_regular_discomfort_gum);

      setIcon(binding.itemG.icon, R.raw.icon_regular_discomfort_hemorrhoids);
      setIcon(binding.itemH.icon, R.raw.icon_regular_discomfort_intimate_area);

      setIcon(binding.itemI.icon, R.raw.icon_regular_discomfort_joints);
      setIcon(binding.itemJ.icon, R.raw.icon_regular_discomfort_legs);

      setIcon(binding.itemK.icon, R.raw.icon_regular_discomfort_shortness_of_breath);
      setIcon(binding.itemL.icon, R.raw.icon_regular_discomfort_varices);

      binding.itemA.badge.setVisibility(View.INVISIBLE);
      binding.itemB.badge.setVisibility(View.INVISIBLE);
      binding.itemC.badge.setVisibility(View.INVISIBLE);
      binding.itemD.badge.setVisibility(View.INVISIBLE);
      binding.itemE.badge.setVisibility(View.INVISIBLE);
      binding.itemF.badge.setVisibility(View.INVISIBLE);
      binding.itemG.badge.setVisibility(View.INVISIBLE);
      binding.itemH.badge.setVisibility(View.INVISIBLE);
      binding.itemI.badge.setVisibility(View.INVISIBLE);
      binding.itemJ.badge.setVisibility(View.INVISIBLE);
      binding.itemK.badge.setVisibility(View.INVISIBLE);
      binding.itemL.badge.setVisibility(View.INVISIBLE);

      binding.itemA.label.setText(R.string.pain_back);
      binding.itemB.label.setText(R.string.pain_belly);

      binding.itemC.label.setText(R.string.pain_colic);
      binding.itemD.label.setText(R.string.discomfort_feeling_cold);

      binding.itemE.label.setText(R.string.discomfort_feeling_hot);
      binding.itemF.label.setText(R.string.pain_gum);

      binding.itemG.label.setText(R.string.pain_hemorrhoids);
      binding.itemH.label.setText(R.string.pain_intimate_area);

      binding.itemI.label.setText(R.string.pain_joints);
      binding.itemJ.label.setText(R.string.pain_legs);

      binding.itemK.label.setText(R.string.discomfort_short_breathing);
      binding.itemL.label.setText(R.string.pain_varices);
    }
  }

  /**
   * Holder for view type 1 (id 18) with four activity items; actionInfo is the hint view and
   * dragImageView the drag handle.
   */
  class ActivityViewHolder extends SymptomViewHolder {
    public ActivityViewHolder(DayInfoActivitiesBinding binding) {

      super(
          binding.getRoot(),
          binding.cardView,
          binding.actionAdd,
          binding.actionRemove,
          binding.actionInfo,
          null,
          binding.cardRootLayout,
          null,
          binding.dragImageView);

      setIcon(binding.firstSymptomItem.icon, R.raw.icon_regular_activity_endurance_sports);
      setIcon(binding.secondSymptomItem.icon, R.raw.icon_regular_activity_meditation);

      setIcon(binding.thirdSymptomItem.icon, R.raw.icon_regular_activity_weight_training);
      setIcon(binding.fourthSymptomItem.icon, R.raw.icon_regular_activity_yoga);

      binding.firstSymptomItem.badge.setVisibility(View.INVISIBLE);
      binding.secondSymptomItem.badge.setVisibility(View.INVISIBLE);
      binding.thirdSymptomItem.badge.setVisibility(View.INVISIBLE);
      binding.fourthSymptomItem.badge.setVisibility(View.INVISIBLE);

      binding.firstSymptomItem.label.setText(R.string.endurance_sports);
      binding.secondSymptomItem.label.setText(R.string.meditation);
      binding.thirdSymptomItem.label.setText(R.string.weight_training);
      binding.fourthSymptomItem.label.setText(R.string.yoga);
    }
  }

  /**
   * Holder for view type 2 (id 1): iconImage adds, iconInfo removes, iconEdit is the hint and
   * iconAdd is the drag handle.
   */
  class BasalTemperatureViewHolder extends SymptomViewHolder {
    public BasalTemperatureViewHolder(
        DayInfoBbtBinding binding) {

      super(
          binding.getRoot(),
          binding.cardView,
          binding.iconImage,
          binding.iconInfo,
          binding.iconEdit,
          null,
          binding.temperatureLayout,
          null,
          binding.iconAdd);

      // Locale-aware hint built the same way as in VitaminsViewHolder, giving 00.00 or 00,00
      // depending on the separator.
      DecimalFormatSymbols decimalSymbols =
          new DecimalFormatSymbols(AppConstants.currentLocale());
      DecimalFormat decimalFormat = new DecimalFormat("00.00", decimalSymbols);
      binding.noteText.setHint(decimalFormat.format(0));
    }
  }

  /**
   * Holder for view type 3 (id 2) with five items, from dryItem to wateryItem.
   */
  class CervicalMucusViewHolder extends SymptomViewHolder {
    public CervicalMucusViewHolder(CervicalMucusBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.cardRootLayout,
          null,
          binding.dragImageView);

      setIcon(binding.dryItem.icon, R.raw.icon_regular_cervical_mucus_dry);
      setIcon(binding.stickyItem.icon, R.raw.icon_regular_cervical_mucus_sticky);

      setIcon(binding.creamyItem.icon, R.raw.icon_regular_cervical_mucus_creamy);
      setIcon(binding.eggWhiteItem.icon, R.raw.icon_regular_cervical_mucus_egg_white);

      setIcon(binding.wateryItem.icon, R.raw.icon_regular_cervical_mucus_watery);

      binding.dryItem.badge.setVisibility(View.INVISIBLE);
      binding.stickyItem.badge.setVisibility(View.INVISIBLE);
      binding.creamyItem.badge.setVisibility(View.INVISIBLE);
      binding.eggWhiteItem.badge.setVisibility(View.INVISIBLE);
      binding.wateryItem.badge.setVisibility(View.INVISIBLE);

      binding.dryItem.label.setText(R.string.cervical_mucus_dry);
      binding.stickyItem.label.setText(R.string.cervical_mucus_sticky);

      binding.creamyItem.label.setText(R.string.cervical_mucus_creamy);
      binding.eggWhiteItem.label.setText(R.string.cervical_mucus_egg_white);

      binding.wateryItem.label.setText(R.string.cervical_mucus_watery);
    }
  }

  /**
   * Holder for view type 4 (id 3) with three items.
   */
  class CervixViewHolder extends SymptomViewHolder {
    public CervixViewHolder(CervicalPositionBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);
      setIcon(binding.lowFirmClosedItem.icon, R.raw.icon_regular_cervix_low_firm_closed);
      setIcon(
          binding.mediumFirmOpenItem.icon, R.raw.icon_regular_cervix_medium_firm_open);

      setIcon(binding.highSoftOpenItem.icon, R.raw.icon_regular_cervix_high_soft_open);

      binding.lowFirmClosedItem.badge.setVisibility(View.INVISIBLE);
      binding.mediumFirmOpenItem.badge.setVisibility(View.INVISIBLE);
      binding.highSoftOpenItem.badge.setVisibility(View.INVISIBLE);

      binding.lowFirmClosedItem.label.setText(R.string.cervix_low_firm_closed);
      binding.mediumFirmOpenItem.label.setText(R.string.cervix_medium_firmness_openness);

      binding.highSoftOpenItem.label.setText(R.string.cervix_high_soft_open);
    }
  }

  /**
   * Holder for view type 8 (id 19) with seven items; hiddenContainer is the hidden view, so bind
   * sets it to GONE.
   */
  class DigestionViewHolder extends SymptomViewHolder {

    public DigestionViewHolder(DigestionSignalsBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          binding.hiddenContainer,
          binding.dragHandle);
      setIcon(binding.bloatingItem.icon, R.raw.icon_regular_digestion_bloating);
      setIcon(binding.constipationItem.icon, R.raw.icon_regular_digestion_constipation);

      setIcon(binding.diarrheaItem.icon, R.raw.icon_regular_digestion_diarreha);
      setIcon(binding.flatulenceItem.icon, R.raw.icon_regular_digestion_flatulance);

      setIcon(binding.heartburnItem.icon, R.raw.icon_regular_digestion_heartburn);
      setIcon(
          binding.increasedAppetiteItem.icon,
          R.raw.icon_regular_digestion_increased_appetite);

      setIcon(binding.nauseaItem.icon, R.raw.icon_regular_digestion_nausea);

      binding.bloatingItem.badge.setVisibility(View.INVISIBLE);
      binding.constipationItem.badge.setVisibility(View.INVISIBLE);
      binding.diarrheaItem.badge.setVisibility(View.INVISIBLE);
      binding.flatulenceItem.badge.setVisibility(View.INVISIBLE);
      binding.heartburnItem.badge.setVisibility(View.INVISIBLE);
      binding.increasedAppetiteItem.badge.setVisibility(View.INVISIBLE);
      binding.nauseaItem.badge.setVisibility(View.INVISIBLE);

      binding.bloatingItem.label.setText(R.string.bloated);
      binding.constipationItem.label.setText(R.string.digestion_constipation);

      binding.diarrheaItem.label.setText(R.string.digestion_diarrhea);
      binding.flatulenceItem.label.setText(R.string.digestion_flatulence);

      binding.heartburnItem.label.setText(R.string.digestion_heartburn);
      binding.increasedAppetiteItem.label.setText(R.string.digestion_increased_appetite);

      binding.nauseaItem.label.setText(R.string.nausea);
    }
  }

  /**
   * Holder for view type 9 (id 17) with eleven items, from happyItem to pmsItem.
   */
  class EmotionsViewHolder extends SymptomViewHolder {
    public EmotionsViewHolder(DayInfoSymptomsBindingBase binding) {

      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);

      setIcon(binding.happyItem.icon, R.raw.icon_regular_emotions_happy);
      setIcon(binding.satisfiedItem.icon, R.raw.icon_regular_emotions_satisfied);

      setIcon(binding.notSatisfiedItem.icon, R.raw.icon_regular_emotions_not_satisfied);
      setIcon(binding.sadItem.icon, R.raw.icon_regular_emotions_sad);

      setIcon(binding.sensitiveItem.icon, R.raw.icon_regular_emotions_sensitive);
      setIcon(binding.irritableItem.icon, R.raw.icon_regular_emotions_irritable);

      setIcon(binding.stressedItem.icon, R.raw.icon_regular_emotions_stressed);
      setIcon(binding.anxiousItem.icon, R.raw.icon_regular_emotions_anxious);

      setIcon(binding.powerlessItem.icon, R.raw.icon_regular_emotions_powerless);
      setIcon(binding.tiredItem.icon, R.raw.icon_regular_emotions_tired);

      setIcon(binding.pmsItem.icon, R.raw.icon_regular_emotions_pms);

      binding.happyItem.badge.setVisibility(View.INVISIBLE);
      binding.satisfiedItem.badge.setVisibility(View.INVISIBLE);
      binding.notSatisfiedItem.badge.setVisibility(View.INVISIBLE);
      binding.sadItem.badge.setVisibility(View.INVISIBLE);
      binding.sensitiveItem.badge.setVisibility(View.INVISIBLE);
      binding.irritableItem.badge.setVisibility(View.INVISIBLE);
      binding.stressedItem.badge.setVisibility(View.INVISIBLE);
      binding.anxiousItem.badge.setVisibility(View.INVISIBLE);
      binding.powerlessItem.badge.setVisibility(View.INVISIBLE);
      binding.tiredItem.badge.setVisibility(View.INVISIBLE);
      binding.pmsItem.badge.setVisibility(View.INVISIBLE);

      binding.happyItem.label.setText(R.string.happy);
      binding.satisfiedItem.label.setText(R.string.satisfied);

      binding.notSatisfiedItem.label.setText(R.string.dissatisfied);
      binding.sadItem.label.setText(R.string.sad);

      binding.sensitiveItem.label.setText(R.string.sensitive);
      binding.irritableItem.label.setText(R.string.irritable);

      binding.stressedItem.label.setText(R.string.stressed);
      binding.anxiousItem.label.setText(R.string.anxious);

      binding.powerlessItem.label.setText(R.string.powerless);
      binding.tiredItem.label.setText(R.string.tired);

      binding.pmsItem.label.setText(R.string.pms);
    }
  }

  /**
   * Holder for view type 10 (id 7): iconOne adds, iconThree removes, iconTwo is the hint and
   * cardIcon is the drag handle; productOne to productFour get the four product icons and labels.
   */
  class HygieneProductsViewHolder extends SymptomViewHolder {
    public HygieneProductsViewHolder(HygieneProductsDayInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.iconOne,
          binding.iconThree,
          binding.iconTwo,
          null,
          binding.container,
          null,
          binding.cardIcon);

      setIcon(binding.productOne.icon, R.raw.icon_regular_hygiene_products_menstrual_cup);
      setIcon(binding.productTwo.icon, R.raw.icon_regular_hygiene_products_pad);
      setIcon(binding.productThree.icon, R.raw.icon_regular_hygiene_products_panty_liner);
      setIcon(binding.productFour.icon, R.raw.icon_regular_hygiene_products_tampon);

      binding.productOne.badge.setVisibility(View.INVISIBLE);
      binding.productTwo.badge.setVisibility(View.INVISIBLE);
      binding.productThree.badge.setVisibility(View.INVISIBLE);
      binding.productFour.badge.setVisibility(View.INVISIBLE);

      binding.productOne.label.setText(R.string.menstrualCup);
      binding.productTwo.label.setText(R.string.pad);
      binding.productThree.label.setText(R.string.pantyLiner);
      binding.productFour.label.setText(R.string.tampon);
    }
  }

  /**
   * Holder for view type 11 (id 13); icons are set for seven items, badges and labels for six of
   * them.
   */
  class IllnessViewHolder extends SymptomViewHolder {
    public IllnessViewHolder(
        DayInfoSymptomsBindingBase2 binding) {

      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);

      setIcon(binding.feverItem.icon, R.raw.icon_regular_illness_fever);
      setIcon(binding.coldItem.icon, R.raw.icon_regular_illness_cold);

      setIcon(binding.fluItem.icon, R.raw.icon_regular_illness_flu);
      setIcon(binding.migraineItem.icon, R.raw.icon_regular_illness_migraine);

      setIcon(binding.allergyItem.icon, R.raw.icon_regular_illness_allergy);
      setIcon(binding.injuryItem.icon, R.raw.icon_regular_illness_injury);

      setIcon(binding.depressionItem.icon, R.raw.icon_regular_illness_depression);

      binding.feverItem.badge.setVisibility(View.INVISIBLE);
      binding.coldItem.badge.setVisibility(View.INVISIBLE);
      binding.fluItem.badge.setVisibility(View.INVISIBLE);
      binding.migraineItem.badge.setVisibility(View.INVISIBLE);
      binding.allergyItem.badge.setVisibility(View.INVISIBLE);
      binding.depressionItem.badge.setVisibility(View.INVISIBLE);

      binding.feverItem.label.setText(R.string.fever);
      binding.coldItem.label.setText(R.string.cold);

      binding.fluItem.label.setText(R.string.flu);
      binding.migraineItem.label.setText(R.string.migraine);

      binding.allergyItem.label.setText(R.string.allergy);
      binding.depressionItem.label.setText(R.string.depression);
    }
  }

  /**
   * Holder for view type 12 (id 4): leadingIcon adds, thirdIcon removes, secondIcon is the hint
   * and closeIcon is the drag handle; nine items get icons, hidden badges and labels.
   */
  class LifestyleViewHolder extends SymptomViewHolder {
    public LifestyleViewHolder(DayInfoLifestyleBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.leadingIcon,
          binding.thirdIcon,
          binding.secondIcon,
          null,
          binding.itemContainer,
          null,
          binding.closeIcon);

      setIcon(binding.itemOne.icon, R.raw.icon_regular_lifestyle_alcohol);
      setIcon(binding.itemTwo.icon, R.raw.icon_regular_lifestyle_drugs);

      setIcon(binding.itemSeven.icon, R.raw.icon_regular_lifestyle_night_sweats);
      setIcon(binding.itemSix.icon, R.raw.icon_regular_lifestyle_night_freeze);

      setIcon(binding.itemNine.icon, R.raw.icon_regular_lifestyle_traveling);
      setIcon(binding.itemEight.icon, R.raw.icon_regular_lifestyle_stress);

      setIcon(binding.itemThree.icon, R.raw.icon_regular_lifestyle_exhaustion);
      setIcon(binding.itemFive.icon, R.raw.icon_regular_lifestyle_late_nights);

      setIcon(binding.itemFour.icon, R.raw.icon_regular_lifestyle_late_dinner);

      binding.itemOne.badge.setVisibility(View.INVISIBLE);
      binding.itemTwo.badge.setVisibility(View.INVISIBLE);
      binding.itemSeven.badge.setVisibility(View.INVISIBLE);
      binding.itemSix.badge.setVisibility(View.INVISIBLE);
      binding.itemNine.badge.setVisibility(View.INVISIBLE);
      binding.itemEight.badge.setVisibility(View.INVISIBLE);
      binding.itemThree.badge.setVisibility(View.INVISIBLE);
      binding.itemFive.badge.setVisibility(View.INVISIBLE);
      binding.itemFour.badge.setVisibility(View.INVISIBLE);

      binding.itemOne.label.setText(R.string.alcohol);
      binding.itemTwo.label.setText(R.string.drugs);

      binding.itemSeven.label.setText(R.string.night_sweats);
      binding.itemSix.label.setText(R.string.night_freeze);

      binding.itemNine.label.setText(R.string.traveling);
      binding.itemEight.label.setText(R.string.stress);

      binding.itemThree.label.setText(R.string.exhaustion);
      binding.itemFive.label.setText(R.string.late_nights);

      binding.itemFour.label.setText(R.string.late_dinner);
    }
  }

  /**
   * Holder for view type 13 (id 14): iconFirst adds, iconThird removes, iconSecond is the hint and
   * iconFourth is the drag handle; eight options get icons, hidden badges and labels.
   */
  class MedicationViewHolder extends SymptomViewHolder {
    public MedicationViewHolder(
        MedicationDayInfoBinding binding) {

      super(
          binding.getRoot(),
          binding.card,
          binding.iconFirst,
          binding.iconThird,
          binding.iconSecond,
          null,
          binding.sectionFirst,
          null,
          binding.iconFourth);

      setIcon(binding.optionNinth.icon, R.raw.icon_regular_medication_thyroid_hormone);
      setIcon(binding.optionSixth.icon, R.raw.icon_regular_medication_antidepressant);

      setIcon(binding.optionFifth.icon, R.raw.icon_regular_medication_antibiotic);
      setIcon(binding.optionFourth.icon, R.raw.icon_regular_medication_insulin);

      setIcon(binding.optionSeventh.icon, R.raw.icon_regular_medication_pain_killer);
      setIcon(binding.optionSecond.icon, R.raw.icon_regular_medication_antiallergenic);

      setIcon(binding.optionEighth.icon, R.raw.icon_regular_medication_sleeping_pill);
      setIcon(binding.optionFirst.icon, R.raw.icon_regular_medication_morning_after_pill);

      binding.optionNinth.badge.setVisibility(View.INVISIBLE);
      binding.optionSixth.badge.setVisibility(View.INVISIBLE);
      binding.optionFifth.badge.setVisibility(View.INVISIBLE);
      binding.optionFourth.badge.setVisibility(View.INVISIBLE);
      binding.optionSeventh.badge.setVisibility(View.INVISIBLE);
      binding.optionSecond.badge.setVisibility(View.INVISIBLE);
      binding.optionEighth.badge.setVisibility(View.INVISIBLE);
      binding.optionFirst.badge.setVisibility(View.INVISIBLE);

      binding.optionNinth.label.setText(R.string.thyroid_hormone);
      binding.optionSixth.label.setText(R.string.antidepressant);

      binding.optionFifth.label.setText(R.string.antibiotic);
      binding.optionFourth.label.setText(R.string.insulin);

      binding.optionSeventh.label.setText(R.string.pain_killer);
      binding.optionSecond.label.setText(R.string.antiallergenic);

      binding.optionEighth.label.setText(R.string.sleeping_pill);
      binding.optionFirst.label.setText(R.string.after_pill);
    }
  }

  /**
   * Holder for view type 14 (id 15), with the same role views as FreeTextViewHolder; iconFive
   * shows the note icon.
   */
  class NoteViewHolder extends SymptomViewHolder {
    public NoteViewHolder(DayInfoNoteBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.iconOne,
          binding.iconThree,
          binding.iconTwo,
          null,
          binding.contentLayout,
          null,
          binding.iconFour);
      setIcon(binding.iconFive, R.raw.icon_regular_note);
    }
  }

  /**
   * Holder for view type 15 (id 9), which rebuildLists keeps only while signalType is 81.
   */
  class OralContraceptivesViewHolder extends SymptomViewHolder {
    public OralContraceptivesViewHolder(
        OralContraceptivesSectionBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);
      setIcon(binding.lateItem.icon, R.raw.icon_regular_oral_contraceptives_late);
      setIcon(binding.missedItem.icon, R.raw.icon_regular_oral_contraceptives_missed);

      setIcon(binding.takenItem.icon, R.raw.icon_regular_oral_contraceptives_taken);
      setIcon(binding.doubleItem.icon, R.raw.icon_regular_oral_contraceptives_double);

      binding.lateItem.badge.setVisibility(View.INVISIBLE);
      binding.missedItem.badge.setVisibility(View.INVISIBLE);
      binding.takenItem.badge.setVisibility(View.INVISIBLE);
      binding.doubleItem.badge.setVisibility(View.INVISIBLE);

      binding.lateItem.label.setText(R.string.oc_late);
      binding.missedItem.label.setText(R.string.oc_missed);

      binding.takenItem.label.setText(R.string.oc_taken);
      binding.doubleItem.label.setText(R.string.oc_double);
    }
  }

  /**
   * Holder for view type 16 (id 11) with a positive and a negative item.
   */
  class OvulationTestViewHolder extends SymptomViewHolder {
    public OvulationTestViewHolder(
        OvulationTestSignalsBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);
      setIcon(binding.positiveItem.icon, R.raw.icon_regular_ovulation_test_positive);
      setIcon(binding.negativeItem.icon, R.raw.icon_regular_ovulation_test_negative);

      binding.positiveItem.badge.setVisibility(View.INVISIBLE);
      binding.negativeItem.badge.setVisibility(View.INVISIBLE);

      binding.positiveItem.label.setText(R.string.positive);
      binding.negativeItem.label.setText(R.string.negative);
    }
  }

  /**
   * Holder for view type 17 (id 8) with five items.
   */
  class PainViewHolder extends SymptomViewHolder {
    public PainViewHolder(PainDayInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);

      setIcon(binding.midCyclePainItem.icon, R.raw.icon_regular_pain_midcycle_pain);
      setIcon(binding.breastSymptomsItem.icon, R.raw.icon_regular_pain_breast_symptoms);

      setIcon(binding.headacheItem.icon, R.raw.icon_regular_pain_headache);
      setIcon(binding.dizzinessItem.icon, R.raw.icon_regular_pain_dizziness);

      setIcon(binding.menstrualCrampsItem.icon, R.raw.icon_regular_pain_menstrual_cramps);

      binding.midCyclePainItem.badge.setVisibility(View.INVISIBLE);
      binding.breastSymptomsItem.badge.setVisibility(View.INVISIBLE);
      binding.headacheItem.badge.setVisibility(View.INVISIBLE);
      binding.dizzinessItem.badge.setVisibility(View.INVISIBLE);
      binding.menstrualCrampsItem.badge.setVisibility(View.INVISIBLE);

      binding.midCyclePainItem.label.setText(R.string.mid_cycle_pain);
      binding.breastSymptomsItem.label.setText(R.string.breast_symptom);

      binding.headacheItem.label.setText(R.string.headache);
      binding.dizzinessItem.label.setText(R.string.dizziness);

      binding.menstrualCrampsItem.label.setText(R.string.menstrual_cramps);
    }
  }

  /**
   * Holder for view type 18 (id 6) with light, medium and heavy items.
   */
  class PeriodViewHolder extends SymptomViewHolder {
    public PeriodViewHolder(DayInfoBindingBase binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);
      setIcon(binding.lightItem.icon, R.raw.icon_regular_period_light);
      setIcon(binding.mediumItem.icon, R.raw.icon_regular_period_medium);
      setIcon(binding.heavyItem.icon, R.raw.icon_regular_period_strong);

      binding.lightItem.badge.setVisibility(View.INVISIBLE);
      binding.mediumItem.badge.setVisibility(View.INVISIBLE);
      binding.heavyItem.badge.setVisibility(View.INVISIBLE);

      binding.lightItem.label.setText(R.string.period_light);
      binding.mediumItem.label.setText(R.string.period_medium);
      binding.heavyItem.label.setText(R.string.period_heavy);
    }
  }

  /**
   * Holder for view type 19 (id 12): productTwo shows positive and productOne shows negative.
   */
  class PregnancyTestViewHolder extends SymptomViewHolder {
    public PregnancyTestViewHolder(
        PregnancyTestDayInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.iconOne,
          binding.iconThree,
          binding.iconTwo,
          null,
          binding.container,
          null,
          binding.cardIcon);
      setIcon(binding.productTwo.icon, R.raw.icon_regular_pregnancy_test_positive);
      setIcon(binding.productOne.icon, R.raw.icon_regular_pregnancy_test_negative);

      binding.productTwo.badge.setVisibility(View.INVISIBLE);
      binding.productOne.badge.setVisibility(View.INVISIBLE);

      binding.productTwo.label.setText(R.string.positive);
      binding.productOne.label.setText(R.string.negative);
    }
  }

  /**
   * Holder for view type 6 (id 53), which rebuildLists keeps only for signalType 83 or 84.
   */
  class PatchViewHolder extends SymptomViewHolder {
    public PatchViewHolder(ContraceptivePatchInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.card,
          binding.iconOne,
          binding.iconThree,
          binding.iconTwo,
          null,
          binding.container,
          null,
          binding.iconPatch);

      // 83 gives the added and not-added pair; 84, the only other type that keeps id 53, falls to
      // the removed and not-removed pair. signalType is assigned only in the constructor, so this
      // choice stays valid for recycled holders.
      if (signalType == 83) {
        setIcon(binding.footerInclude.icon, R.raw.icon_regular_patch_added);
        setIcon(binding.patchInclude.icon, R.raw.icon_regular_patch_not_added);

        binding.footerInclude.label.setText(R.string.contraceptive_added);
        binding.patchInclude.label.setText(R.string.contraceptive_not_added);
      } else {
        setIcon(binding.footerInclude.icon, R.raw.icon_regular_patch_removed);
        setIcon(binding.patchInclude.icon, R.raw.icon_regular_patch_not_removed);

        binding.footerInclude.label.setText(R.string.contraceptive_removed);
        binding.patchInclude.label.setText(R.string.contraceptive_not_removed);
      }

      // Set after the branch, so both signal types leave the two badges INVISIBLE.
      binding.footerInclude.badge.setVisibility(View.INVISIBLE);
      binding.patchInclude.badge.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Holder for view type 20 (id 10) with two sex-drive items and two intercourse items.
   */
  class SexViewHolder extends SymptomViewHolder {
    public SexViewHolder(DayInfoCardBindingBase binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);

      setIcon(binding.lowSexDriveItem.icon, R.raw.icon_regular_sex_low_sex_drive);
      setIcon(binding.highSexDriveItem.icon, R.raw.icon_regular_sex_high_sex_drive);

      setIcon(binding.protectedItem.icon, R.raw.icon_regular_sex_protected);
      setIcon(binding.notProtectedItem.icon, R.raw.icon_regular_sex_not_protected);

      binding.lowSexDriveItem.badge.setVisibility(View.INVISIBLE);
      binding.highSexDriveItem.badge.setVisibility(View.INVISIBLE);
      binding.notProtectedItem.badge.setVisibility(View.INVISIBLE);
      binding.protectedItem.badge.setVisibility(View.INVISIBLE);

      binding.lowSexDriveItem.label.setText(R.string.sex_drive_low);
      binding.highSexDriveItem.label.setText(R.string.sex_drive_high);

      binding.protectedItem.label.setText(R.string.intercourse_protected);
      binding.notProtectedItem.label.setText(R.string.intercourse_unprotected);
    }
  }

  /**
   * Holder for view type 7 (id 54), which rebuildLists keeps only for signalType 85 or 86.
   */
  class VaginalRingViewHolder extends SymptomViewHolder {
    public VaginalRingViewHolder(
        VaginalRingDayInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.addAction,
          binding.removeAction,
          binding.infoAction,
          null,
          binding.container,
          null,
          binding.dragHandle);

      // 85 gives the added and not-added pair; 86 falls to the removed and not-removed pair, the
      // same split PatchViewHolder makes for 83 and 84.
      if (signalType == 85) {
        setIcon(binding.addedItem.icon, R.raw.icon_regular_vagina_ring_added);
        setIcon(binding.notAddedItem.icon, R.raw.icon_regular_vagina_ring_not_added);

        binding.addedItem.label.setText(R.string.contraceptive_added);
        binding.notAddedItem.label.setText(R.string.contraceptive_not_added);
      } else {
        setIcon(binding.addedItem.icon, R.raw.icon_regular_vagina_ring_removed);
        setIcon(binding.notAddedItem.icon, R.raw.icon_regular_vagina_ring_not_removed);

        binding.addedItem.label.setText(R.string.contraceptive_removed);
        binding.notAddedItem.label.setText(R.string.contraceptive_not_removed);
      }

      binding.addedItem.badge.setVisibility(View.INVISIBLE);
      binding.notAddedItem.badge.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Holder for view type 5 (id 52), which rebuildLists keeps only while signalType is 82: iconInfo
   * adds, iconRight removes, iconLeft is the hint and iconMain is the drag handle.
   */
  class InjectionViewHolder extends SymptomViewHolder {
    public InjectionViewHolder(
        ContraceptiveInjectionInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.cardInfo,
          binding.iconInfo,
          binding.iconRight,
          binding.iconLeft,
          null,
          binding.layoutContainer,
          null,
          binding.iconMain);

      setIcon(binding.includeTop.icon, R.raw.icon_regular_injection_missed);
      setIcon(binding.includeBottom.icon, R.raw.icon_regular_injection_taken);

      binding.includeTop.badge.setVisibility(View.INVISIBLE);
      binding.includeBottom.badge.setVisibility(View.INVISIBLE);

      binding.includeTop.label.setText(R.string.injection_missed);
      binding.includeBottom.label.setText(R.string.injection_taken);
    }
  }

  /**
   * Holder for view type 21 (id 16): leadingIcon adds, thirdIcon removes, secondIcon is the hint
   * and closeIcon is the drag handle.
   */
  class SleepViewHolder extends SymptomViewHolder {
    public SleepViewHolder(DayInfoSleepBinding binding) {
      super(
          binding.getRoot(),
          binding.cardView,
          binding.leadingIcon,
          binding.thirdIcon,
          binding.secondIcon,
          null,
          binding.contentContainer,
          null,
          binding.closeIcon);

      setIcon(binding.itemTwo.icon, R.raw.icon_regular_sleep_good);
      setIcon(binding.itemOne.icon, R.raw.icon_regular_sleep_disturbing);

      // The pattern 00 formats 0 as 00, giving the hours and minutes fields a two-digit hint; this
      // format uses the default locale rather than AppConstants.
      DecimalFormat unitFormat = new DecimalFormat("00");
      binding.inputSection.hoursField.setHint(unitFormat.format(0));
      binding.inputSection.minutesField.setHint(unitFormat.format(0));

      binding.itemTwo.badge.setVisibility(View.INVISIBLE);
      binding.itemOne.badge.setVisibility(View.INVISIBLE);

      binding.itemTwo.label.setText(R.string.sleep_good);
      binding.itemOne.label.setText(R.string.sleep_disturbing);
    }
  }

  /**
   * Holder for view type 22 (id 5) with light, medium and heavy options; iconFourth is the drag
   * handle.
   */
  class SpottingViewHolder extends SymptomViewHolder {
    public SpottingViewHolder(
        SpottingDayInfoBinding binding) {
      super(
          binding.getRoot(),
          binding.card,
          binding.iconFirst,
          binding.iconThree,
          binding.iconSecond,
          null,
          binding.sectionFirst,
          null,
          binding.iconFourth);

      setIcon(binding.optionFifth.icon, R.raw.icon_regular_spotting_light);
      setIcon(binding.optionSeventh.icon, R.raw.icon_regular_spotting_medium);

      setIcon(binding.optionFourth.icon, R.raw.icon_regular_spotting_heavy);

      binding.optionFifth.badge.setVisibility(View.INVISIBLE);
      binding.optionSeventh.badge.setVisibility(View.INVISIBLE);
      binding.optionFourth.badge.setVisibility(View.INVISIBLE);

      binding.optionFifth.label.setText(R.string.spotting_light);
      binding.optionSeventh.label.setText(R.string.spotting_medium);

      binding.optionFourth.label.setText(R.string.spotting_heavy);
    }
  }
}
