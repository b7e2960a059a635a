package app.tasks;

import af.e0_2;
import af.m_2;
import af.o_2;

import c7.d_2;

import ee.z_2;

import id.j_2;

import java.lang.reflect.Method;

import rd.h_2;
import rd.i_2;

// resumes the suspended continuation once a task or a call has finished
public final class TaskResumer implements d_2, af.d_2 {
    public final h_2 continuation;

    public TaskResumer(i_2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void a(af.b_2 call, Throwable th) {
        j_2.g("call", call);
        j_2.g("t", th);
        // A failed call resumes through tc.h_2.a, the same path used for every failure in this
        // class.
        this.continuation.g(tc.h_2.a(th));
    }

    @Override
    public void b(c7.i_2 task) {
        // The exception is checked first, so a task that carries one never reaches the other
        // branches.
        Exception exception = task.i();
        h_2 cancellableContinuation = this.continuation;
        if (exception != null) {
            cancellableContinuation.g(tc.h_2.a(exception));
        } else if (task.l()) {
            cancellableContinuation.p(null);
        } else {
            cancellableContinuation.g(task.j());
        }
    }

    @Override
    public void c(af.b_2 call, e0_2 apiResponse) {
        tc.g_2.a_2 nullBodyException;
        j_2.g("call", call);
        j_2.g("response", apiResponse);
        boolean isSuccessful = apiResponse.a.N;
        h_2 cancellableContinuation = this.continuation;
        // Only a successful response with a body resumes with a value. Every other path resumes
        // with a failure.
        if (isSuccessful) {
            Object body = apiResponse.b;
            if (body != null) {
                cancellableContinuation.g(body);
                return;
            }
            // A successful response without a body is an error. The method recorded on the request
            // is looked up only to name it in the message.
            z_2 request = call.i();
            id.d_2 invocationClass = qa.b_2.v(o_2.class);
            Object invocation = qa.b_2.t(invocationClass).cast(request.e.get(invocationClass));
            // With no method recorded on the request there is nothing to name, so this throws on
            // the calling thread instead of resuming.
            if (invocation == null) {
                tc.b_2 nullPointerException = new tc.b_2();
                j_2.j(j_2.class.getName(), nullPointerException);
                throw nullPointerException;
            }
            Method method = ((o_2) invocation).a;
            j_2.b("method", method);
            Class<?> declaringClass = method.getDeclaringClass();
            j_2.b("method.declaringClass", declaringClass);
            nullBodyException = tc.h_2.a(new tc.b_2("Response from " + declaringClass.getName() + "." + method.getName() + " was null but response body type was declared as non-null"));
        } else {
            // An unsuccessful response puts the whole response into the failure, not just its
            // body.
            nullBodyException = tc.h_2.a(new m_2(apiResponse));
        }
        cancellableContinuation.g(nullBodyException);
    }
}
