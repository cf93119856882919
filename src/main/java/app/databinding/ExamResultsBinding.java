/*
 * Attaches the typed views of a ScrollView-rooted exam results layout to ExamsChartDialogBinding
 * without binding any data to them. The constructor has mapBindings gather 47 views, with the root
 * in slot 0 and slots 1 to 46 found through VIEW_IDS, and passes every slot except the root to the
 * superclass in its own argument order. Most entries come in pairs: a LinearLayout row at an even
 * slot and its value TextView at the following odd slot. Title rows at 1 and 32 stand alone. The
 * dirty flag only records that a rebind is due; executeBindings clears it and writes nothing to
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class ExamResultsBinding extends ExamsChartDialogBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null here and creates no nested
     * bindings.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slot numbers here must agree with the indexes cast in the constructor; for example
        // betaHCGValue at 3 is read as (TextView) bindings[3], and shifting an entry would cast
        // the wrong view into a superclass field, which throws ClassCastException where the types
        // differ.
        VIEW_IDS.put(R.id.commonTitleLayout, 1);
        VIEW_IDS.put(R.id.betaHCGLayout, 2);
        VIEW_IDS.put(R.id.betaHCGValue, 3);
        VIEW_IDS.put(R.id.bloodTypeLayout, 4);
        VIEW_IDS.put(R.id.bloodTypeValue, 5);
        VIEW_IDS.put(R.id.rhesusFactorLayout, 6);
        VIEW_IDS.put(R.id.rhesusFactorValue, 7);
        VIEW_IDS.put(R.id.hemogramLayout, 8);
        VIEW_IDS.put(R.id.hemogramValue, 9);
        VIEW_IDS.put(R.id.bloodPressureLayout, 10);
        VIEW_IDS.put(R.id.bloodPressureValue, 11);
        VIEW_IDS.put(R.id.aidsLayout, 12);
        VIEW_IDS.put(R.id.aidsValue, 13);
        VIEW_IDS.put(R.id.rubellaLayout, 14);
        VIEW_IDS.put(R.id.rubellaValue, 15);
        VIEW_IDS.put(R.id.hepatitisLayout, 16);
        VIEW_IDS.put(R.id.hepatitisValue, 17);
        VIEW_IDS.put(R.id.cytomegalovirusLayout, 18);
        VIEW_IDS.put(R.id.cytomegalovirusValue, 19);
        VIEW_IDS.put(R.id.toxoplasmoseLayout, 20);
        VIEW_IDS.put(R.id.toxoplasmoseValue, 21);
        VIEW_IDS.put(R.id.syphilisLayout, 22);
        VIEW_IDS.put(R.id.syphilisValue, 23);
        VIEW_IDS.put(R.id.bloodSugarLayout, 24);
        VIEW_IDS.put(R.id.bloodSugarValue, 25);
        VIEW_IDS.put(R.id.urinaryInfectionLayout, 26);
        VIEW_IDS.put(R.id.urinaryInfectionValue, 27);
        VIEW_IDS.put(R.id.papanicolaouLayout, 28);
        VIEW_IDS.put(R.id.papanicolaouValue, 29);
        VIEW_IDS.put(R.id.streptococcusLayout, 30);
        VIEW_IDS.put(R.id.streptococcusValue, 31);
        // The second title row sits at 32, between the last pair of the first group (30, 31) and
        // the first pair of the second group, which starts at 33.
        VIEW_IDS.put(R.id.additionalTitleLayout, 32);
        VIEW_IDS.put(R.id.fecesLayout, 33);
        VIEW_IDS.put(R.id.fecesValue, 34);
        VIEW_IDS.put(R.id.amniocentesisLayout, 35);
        VIEW_IDS.put(R.id.amniocentesisValue, 36);
        VIEW_IDS.put(R.id.echocardiographyLayout, 37);
        VIEW_IDS.put(R.id.echocardiographyValue, 38);
        VIEW_IDS.put(R.id.dopplerVelocimetryLayout, 39);
        VIEW_IDS.put(R.id.dopplerVelocimetryValue, 40);
        VIEW_IDS.put(R.id.biopsyVilocorialLayout, 41);
        VIEW_IDS.put(R.id.biopsyVilocorialValue, 42);
        VIEW_IDS.put(R.id.profileFetalBiophysicalLayout, 43);
        VIEW_IDS.put(R.id.profileFetalBiophysicalValue, 44);
        VIEW_IDS.put(R.id.pcrLayout, 45);
        VIEW_IDS.put(R.id.pcrValue, 46);
    }
    @NonNull
    private final ScrollView mboundView0;
    /**
     * -1 sets every bit; the invalidateAll call at the end of the constructor then narrows it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ExamResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the array length: slot 0 for the root plus the 46 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, INCLUDES, VIEW_IDS));
    }
    private ExamResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, this binding observes no data objects, which is why invalidateAll
        // can use bit 1 as its only flag.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[35]
            , (TextView) bindings[36]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[41]
            , (TextView) bindings[42]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[39]
            , (TextView) bindings[40]
            , (LinearLayout) bindings[37]
            , (TextView) bindings[38]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[45]
            , (TextView) bindings[46]
            , (LinearLayout) bindings[43]
            , (TextView) bindings[44]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag once the array is built; setRootTag then attaches this binding to
        // the root so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    // Stays true from the constructor's invalidateAll until the first
                    // executeBindings pass clears the flag.
                    if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does; with no bound expressions there is nothing
            // to write, and every later rebind also stops here.
            mDirtyFlags = 0;
        }
    }
}
