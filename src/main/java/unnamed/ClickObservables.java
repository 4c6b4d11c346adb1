package unnamed;

import android.view.View;

import io.reactivex.Observable;

/**
 * A view's clicks as a stream; it takes the view's click listener while subscribed.
 */
public final class ClickObservables {

    private ClickObservables() {
    }

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
