/*
 * Forwards each completed PIN from the pin entry widget to one Listener, along with the source id
 * fixed at construction, so a single listener can tell several fields apart.
 */
package me.belravik.excellence.assessmentandroid.generated.callback;

public final class OnPinEnteredListener implements com.alimuzaffar.lib.pin.PinEntryEditText.OnPinEnteredListener {
    final Listener mListener;

    final int mSourceId;
    public OnPinEnteredListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPinEntered(java.lang.CharSequence callbackArg_0) {
        // Passes the entered text through unchanged.
        mListener._internalCallbackOnPinEntered(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnPinEntered(int sourceId , java.lang.CharSequence callbackArg_0);
    }
}
