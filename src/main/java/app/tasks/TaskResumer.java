/*
 * Bridges Play services Task listeners and Retrofit callbacks to one waiting coroutine
 * continuation, turning each outcome into a successful or failed resume. For tasks, an exception
 * takes precedence over cancellation. For HTTP calls, only a 2xx response with a body succeeds; a
 * transport error, a non-2xx status or a missing body becomes a failure.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

import id.j_2;

import java.lang.reflect.Method;


// resumes the suspended continuation once a task or a call has finished
public final class TaskResumer implements OnCompleteListener, Callback {
    /**
     * The only state; whichever callback fires resumes or cancels this continuation.
     */
    public final CancellableContinuation continuation;

    public TaskResumer(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        j_2.g("call", call);
        j_2.g("t", th);
        this.continuation.resumeWith(ResultKt.createFailure(th));
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (exception != null) {
            cancellableContinuation.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            // Cancelling the continuation, rather than resuming it with a failure, makes the
            // awaiting coroutine end with a CancellationException.
            cancellableContinuation.cancel(null);
        } else {
            // A plain value passed to resumeWith counts as a successful Result, while
            // createFailure wraps a throwable as a failed one.
            cancellableContinuation.resumeWith(task.getResult());
        }
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {
        Object nullBodyException;
        j_2.g("call", call);
        j_2.g("response", apiResponse);
        // isSuccessful is true for status codes 200 through 299; a 404, for example, goes to the
        // HttpException branch.
        boolean isSuccessful = apiResponse.isSuccessful();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (isSuccessful) {
            Object body = apiResponse.body();
            if (body != null) {
                cancellableContinuation.resumeWith(body);
                return;
            }
            // A 2xx reply with no body, such as a 204, reaches here; the request's Invocation tag
            // names the service method for the error message.
            Request request = call.request();
            KClass invocationClass = Reflection.getOrCreateKotlinClass(Invocation.class);
            Object invocation = request.tag(JvmClassMappingKt.getJavaObjectType(invocationClass));
            if (invocation == null) {
                // Without that tag, the exception is thrown on the callback thread and the
                // continuation is not resumed.
                KotlinNullPointerException nullPointerException = new KotlinNullPointerException();
                j_2.j(j_2.class.getName(), nullPointerException);
                throw nullPointerException;
            }
            Method method = ((Invocation) invocation).method();
            j_2.b("method", method);
            Class<?> declaringClass = method.getDeclaringClass();
            j_2.b("method.declaringClass", declaringClass);
            nullBodyException = ResultKt.createFailure(new KotlinNullPointerException("Response from " + declaringClass.getName() + "." + method.getName() + " was null but response body type was declared as non-null"));
        } else {
            nullBodyException = ResultKt.createFailure(new HttpException(apiResponse));
        }
        cancellableContinuation.resumeWith(nullBodyException);
    }
}
