/*
 * Gives each thread its own lazily made value: a thread's first get() calls initialValue, which
 * asks the stored supplier, and later gets on that thread reuse that value until it is removed.
 */
package androidx.emoji2.text.flatbuffer;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.function.Supplier;

/**
 * ThreadLocal whose initial value comes from a supplier.
 */
@SynthesizedClassV2(kind = 21, versionHash = "b7323a4879ab44911b76ef73aa2d54a84085291e7fb628be7a1c75cca2346aee")
public final /* synthetic */ class Utf8Old$$ExternalSyntheticThreadLocal1 extends ThreadLocal {

    public final /* synthetic */ Supplier initialValueSupplier;

    public Utf8Old$$ExternalSyntheticThreadLocal1(Supplier initialValueSupplier) {
        this.initialValueSupplier = initialValueSupplier;
    }

    @Override
    protected final /* synthetic */ Object initialValue() {
        // Runs on the calling thread, once per thread unless the value is removed.
        return this.initialValueSupplier.get();
    }
}
