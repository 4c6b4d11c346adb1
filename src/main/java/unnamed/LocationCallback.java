package unnamed;

import com.obraren.location.bean.LocationModel;

/**
 * What a location request reports. Callers implement it in several shapes, so each method hands on
 * to the next of its kind by default: {@link LocationHelper} calls {@link #onLocationStart()},
 * then {@link #onLocationSuccess} or {@link #onLocationFailed(String)}, and the first method
 * of the chain that a caller overrides receives it.
 */
public interface LocationCallback {

    default void onLocationStart() {
    }

    default void onLocationSuccess(LocationModel model) {
        onSuccess(model);
    }

    default void onSuccess(LocationModel model) {
        onLocated(model);
    }

    default void onLocated(LocationModel model) {
    }

    default void onLocationFailed(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
        onLocationFailed();
    }

    default void onLocationFailed() {
        onFailure();
    }

    default void onFailure() {
        onFailed();
    }

    default void onFailed() {
        onError();
    }

    default void onError() {
        onUnavailable();
    }

    default void onUnavailable() {
    }

    /** An error to record only (the failure itself comes through {@link #onLocationFailed(String)}). */
    default void onLocationError(String message) {
    }
}
