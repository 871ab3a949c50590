/*
 * Carries the product screen's one required argument, a non-null Product, between a Bundle and
 * typed code. fromBundle checks that the value is present and non-null, then stores it in the
 * untyped arguments map. toBundle writes it back as a Parcelable or a Serializable, chosen by what
 * Product implements. The Builder keeps a map of its own, started from a Product or from an
 * existing instance, and build copies that map into a new instance, so later builder changes leave
 * built instances alone. equals and hashCode rest on the product alone.
 */
package me.belravik.excellence.assessmentandroid.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.product.entity.Product;

/**
 * Reads and writes the product screen's single required "product" argument to and from a
 * Bundle.
 */
public class ProductFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument name "product"; every public way of making an instance either puts a
     * non-null Product here or throws.
     */
    private final HashMap arguments = new HashMap();

    private ProductFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ProductFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so the caller's map can change afterwards without touching this
        // instance; the Product object itself is shared.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProductFragmentArgs __result = new ProductFragmentArgs();
        // Lets the Bundle rebuild a parcelled or serialized Product with the class loader that
        // knows the app's classes.
        bundle.setClassLoader(ProductFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("product")) {
            Product product;
            // The test is on the class, not on the value, so it gives the same answer on every
            // call.
            if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
                product = (Product) bundle.get("product");
            } else {
                throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is refused like a missing key, only with a
            // different message.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("product", product);
        } else {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Product getProduct() {
        return (Product) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("product")) {
            Product product = (Product) arguments.get("product");
            // Parcelable is checked first, so a Product that is both goes in with putParcelable,
            // under the same key that fromBundle reads.
            if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                __result.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
            } else if (Serializable.class.isAssignableFrom(Product.class)) {
                __result.putSerializable("product", (Serializable) Serializable.class.cast(product));
            } else {
                throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductFragmentArgs that = (ProductFragmentArgs) object;
        // Instances built through the shown paths always hold the key, so the result comes down to
        // Product.equals.
        if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
            return false;
        }
        if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With result starting at 1, a product hashing to h gives 31 + h, so equal products give
        // equal hashes, as equals needs.
        result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductFragmentArgs{"
                + "product=" + getProduct()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ProductFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Product product) {
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("product", product);
        }

        @NonNull
        public ProductFragmentArgs build() {
            ProductFragmentArgs result = new ProductFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProduct(@NonNull Product product) {
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("product", product);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Product getProduct() {
            return (Product) arguments.get("product");
        }
    }
}
