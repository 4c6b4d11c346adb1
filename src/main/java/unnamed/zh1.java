package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

/**
 * A view's clicks as a stream (an obfuscated name the callers use): each click emits once, and
 * disposing the stream takes the click listener off.
 */
public final class zh1 {

    private zh1() {
    }

    public static Observable<Object> ooO0o0OO(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.setOnClickListener(null);
                }
            });
        });
    }
}
