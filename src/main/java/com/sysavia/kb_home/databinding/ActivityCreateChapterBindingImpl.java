/*
 * Concrete binding for the chapter-creation layout that the data binding library instantiates; its
 * only work is locating views and meeting the ViewDataBinding lifecycle. The static table gives
 * each layout ID a slot, mapBindings walks the inflated tree and fills a 40-slot array (slot 0 for
 * the root, 1 to 39 for the listed IDs), and the second constructor casts each slot into the
 * matching parent field. It holds no variables and observes no fields, so the binding methods only
 * manage the dirty flag: the constructor sets it, requestRebind schedules executeBindings, and
 * that clears it without touching any view.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityCreateChapterBindingImpl extends ActivityCreateChapterBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind into this array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the bindings array; the values run 1 to 39 without repeats,
     * and slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with ID R.id.rl lands in slot 1, which the constructor casts to
        // YxToolbar and passes as rlToolbar.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.clAdd, 3);
        sViewsWithIds.put(R.id.etChapterTitle, 4);
        sViewsWithIds.put(R.id.storyTitle, 5);
        sViewsWithIds.put(R.id.addItemView, 6);
        sViewsWithIds.put(R.id.categoryTitle, 7);
        sViewsWithIds.put(R.id.ryCategory, 8);
        sViewsWithIds.put(R.id.worldSetTitle, 9);
        sViewsWithIds.put(R.id.etWorldSet, 10);
        sViewsWithIds.put(R.id.majorRoleSet, 11);
        sViewsWithIds.put(R.id.ryRoleCategory, 12);
        sViewsWithIds.put(R.id.majorTitle, 13);
        sViewsWithIds.put(R.id.clEtMajorName, 14);
        sViewsWithIds.put(R.id.etLeadName, 15);
        sViewsWithIds.put(R.id.tvRename, 16);
        sViewsWithIds.put(R.id.tvUseSelf, 17);
        sViewsWithIds.put(R.id.etPersonNote, 18);
        sViewsWithIds.put(R.id.roleSetTitle, 19);
        sViewsWithIds.put(R.id.roleSort, 20);
        sViewsWithIds.put(R.id.startSetTitle, 21);
        sViewsWithIds.put(R.id.clStartSetTitle, 22);
        sViewsWithIds.put(R.id.etStartSet, 23);
        sViewsWithIds.put(R.id.articleView, 24);
        sViewsWithIds.put(R.id.aiText, 25);
        sViewsWithIds.put(R.id.clNote, 26);
        sViewsWithIds.put(R.id.note, 27);
        sViewsWithIds.put(R.id.reGenerate, 28);
        sViewsWithIds.put(R.id.btn, 29);
        sViewsWithIds.put(R.id.loading, 30);
        sViewsWithIds.put(R.id.tvCreating, 31);
        sViewsWithIds.put(R.id.addItemLy, 32);
        // IDs written with underscores, such as chat_clt here and tv_comment below, reach the
        // camel-case fields chatClt and tvComment only through their slot numbers, not by name.
        sViewsWithIds.put(R.id.chat_clt, 33);
        sViewsWithIds.put(R.id.ivVoice, 34);
        sViewsWithIds.put(R.id.etSend, 35);
        sViewsWithIds.put(R.id.tv_comment, 36);
        sViewsWithIds.put(R.id.loadingLayout, 37);
        sViewsWithIds.put(R.id.lotAnim, 38);
        sViewsWithIds.put(R.id.loadingNote, 39);
    }

    public ActivityCreateChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array size, the 39 listed IDs plus slot 0 for the root; it must stay larger
        // than the highest slot value in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout or construction throws
     * ClassCastException; a slot whose ID is not found in the tree stays null.
     */
    public ActivityCreateChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (com.jalvalin.btn.AddItemWidget) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (com.jalvalin.btn.ArticleSetView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.jalvalin.edit_imagine.EditTextWithTitle) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (com.jalvalin.edit_imagine.EditTextWithTitle) bindings[18]
            , (android.widget.EditText) bindings[35]
            , (com.jalvalin.edit_imagine.EditTextWithTitle) bindings[23]
            , (com.jalvalin.edit_imagine.EditTextWithTitle) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (com.jalvalin.title.EditTitleView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.jalvalin.toolbar.YxToolbar) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (com.sysavia.kb_home.widget.RoleSortView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the marker tag that mapBindings used to recognise the layout root, then
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it
        // later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser has set every dirty bit, narrowing the flag to 0x1 and
        // scheduling one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same instance lock as hasPendingBindings and executeBindings, so the flag is
        // never read half-updated.
        synchronized(this) {
                // Bit 0 is the only flag in use, and the value replaces rather than ORs into the
                // previous flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable ID as accepted even though nothing is stored, since the class has
        // no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, which matches the 0 observed local fields passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; there are no binding expressions to evaluate and no view is
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
