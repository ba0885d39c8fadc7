package app.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ResultBox;
import unnamed.ResultCompanion;
import unnamed.ResumableContinuation;

public final class ContinuationResumer implements Function1 {
    public final ResumableContinuation continuation;

    public ContinuationResumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object result) {
        Object value = ((ResultBox)result).value;
        ResumableContinuation current = this.continuation;
        // Only an active continuation is resumed. A cancelled or completed one is left alone and
        // the result is dropped.
        if(current.isActive()) {
            ResumableContinuation successTarget = this.continuation;
            // A success value resumes the continuation with Unit. A failure resumes it with the
            // wrapped throwable instead.
            if(!(value instanceof Result.Failure)) {
                Unit unit = (Unit)value;
                ResultCompanion companion = ResultBox.Companion;
                successTarget.resumeWith(Unit.INSTANCE);
            }
            ResumableContinuation failureTarget = this.continuation;
            Throwable throwable = ResultBox.exceptionOrNull(value);
            if(throwable != null) {
                failureTarget.resumeWith(new Result.Failure(throwable));
            }
        }
        return Unit.INSTANCE;
    }
}
