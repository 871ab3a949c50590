/*
 * Binds a Product to the product screen. setProduct stores it and sets flag 0x1, invalidateAll
 * sets 0x2, and each one then schedules a rebind. executeBindings takes and clears the flags under
 * the lock, reads the product's fields once, and writes the image, its transition name and three
 * texts. Nothing inside a Product is observed, so its changes show only after setProduct or
 * invalidateAll runs again. The back and buy buttons get no bindings here and are only handed to
 * the base class.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

/**
 * Shows one product. The image carries the product id as its transition name, the same name the
 * list row gave it, so the shared-element move pairs the two.
 */
public class FragmentProductBindingImpl extends FragmentProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // back and buy have ids but no expressions, so they take the trailing slots 5 and 6.
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.buy, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are: 0 the root, 1 the image, 2 to 4 the texts, 5 back, 6 buy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass binds every view even before a product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the product and 0x2 a full rebind. Both fall in mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the product variable id. Any other id changes nothing and returns false.
        if (7 == variableId) {
            setProduct((me.belravik.excellence.assessmentandroid.product.entity.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable me.belravik.excellence.assessmentandroid.product.entity.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls share one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock the setters use means a flag set during a
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.product.entity.Product product = mProduct;
        java.lang.String productId = null;
        java.lang.String productName = null;
        java.lang.String productPrice = null;
        java.lang.String productDescription = null;
        me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl productCoverGlideUrl = null;

        // Both sections test mask 0x3. For example, after setProduct the flags are 0x1, and 0x1 &
        // 0x3 = 0x1 is nonzero, so the fields are read and all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null product leaves every value null.
                if (product != null) {
                    // read product.id
                    productId = product.getId();
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.coverGlideUrl
                    productCoverGlideUrl = product.getCoverGlideUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {

                // setTransitionName exists only from API 21, so older devices get no transition
                // name.
                this.mboundView1.setTransitionName(productId);
            }
            // The cover URL may be null when the product is null; it is passed to bindImageUrl as
            // is, with a null placeholder and false.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.mboundView1, productCoverGlideUrl, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
