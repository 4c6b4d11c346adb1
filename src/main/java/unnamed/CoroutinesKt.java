/*
 * Static, stateless entry points for coroutine job operations that Java code can call. Each method
 * forwards its arguments unchanged and returns the delegate's result. All of them go to
 * CoroutineInternals except cancelFuture, which goes to FutureCancellationSupport. Receivers
 * appear as an explicit first parameter.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutinesKt {
    @NotNull
    public static final ChildJob attachChild(@NotNull Job $this$attachChild, @NotNull ChildJob child) {
        return CoroutineInternals.attachChild($this$attachChild, child);
    }

    @NotNull
    public static final Job getJob(@NotNull CoroutineContext $this$job) {
        return CoroutineInternals.getJob($this$job);
    }

    public static final void cancelJob(@NotNull CoroutineContext $this$cancel, @Nullable CancellationException cause) {
        CoroutineInternals.cancelJob($this$cancel, cause);
    }

    /**
     * The extra int and Object arguments are passed through as given; their meaning is settled
     * inside CoroutineInternals.
     */
    public static DisposableHandle invokeOnCompletion(Job p, int i, Object obj) {
        return CoroutineInternals.invokeOnCompletion(p, i, obj);
    }

    /**
     * As with invokeOnCompletion, the trailing int and Object go through untouched.
     */
    public static void cancelCoroutine(CoroutineContext p, CancellationException cancellationException, int i, Object obj) {
        CoroutineInternals.cancelCoroutine(p, cancellationException, i, obj);
    }

    /**
     * The only method routed to FutureCancellationSupport; it pairs the continuation with the
     * future through cancelFutureOnCancellation.
     */
    public static final void cancelFuture(@NotNull CancellableContinuation<?> $this$cancelFuture, @NotNull Future<?> future) {
        FutureCancellationSupport.cancelFutureOnCancellation($this$cancelFuture, future);
    }

    public static final void ensureActive(@NotNull Job $this$ensureActive) {
        CoroutineInternals.ensureActive($this$ensureActive);
    }

    public static final void ensureActiveContext(@NotNull CoroutineContext $this$ensureActive) {
        CoroutineInternals.ensureActiveContext($this$ensureActive);
    }

    @NotNull
    public static final DisposableHandle getCompletionHandle(@Nullable Job $this$completionHandle) {
        return CoroutineInternals.getCompletionHandle($this$completionHandle);
    }
}
