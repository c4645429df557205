package app.layout;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import http.ExecutorCallbackCall;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.FullSpanItem;
import recycler.InfoRecord;
import recycler.ItemHolderInfo;
import recycler.LayoutManager;
import recycler.ViewHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import widget.OrientationHelper;

@RunWith(RobolectricTestRunner.class)
public class ViewStateStoreTest {
    private static Response<String> error() {
        return Response.error(404, ResponseBody.create("no", MediaType.get("text/plain")));
    }

    /** A Retrofit call that answers every enqueue with the given response. */
    private static Call<String> answering(Response<String> response) {
        return (Call<String>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class[]{Call.class}, (proxy, m, args) -> {
            if (m.getName().equals("enqueue")) {
                ((Callback<String>) args[0]).onResponse((Call<String>) proxy, response);
            }
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void requestCallbacksResumeContinuationCompleteFuturesAndForward() throws Exception {
        Object[] resumed = new Object[1];
        Continuation<Object> delegate = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { resumed[0] = result; }
        };
        ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        CancellableContinuationImpl<Object> cont = new CancellableContinuationImpl<>(delegate, 1);
        cont.initCancellability();
        cont.getResult();
        // Type 0: the continuation gets a copy of the items, not the body.
        new ViewStateStore(cont, items).onResponse(answering(null), Response.success("body"));
        assertEquals(items, resumed[0]);
        cont = new CancellableContinuationImpl<>(delegate, 1);
        cont.initCancellability();
        cont.getResult();
        new ViewStateStore(cont, items).onResponse(answering(null), error());
        assertTrue(((Result.Failure) resumed[0]).exception instanceof IOException);
        cont = new CancellableContinuationImpl<>(delegate, 1);
        cont.initCancellability();
        cont.getResult();
        new ViewStateStore(cont, items).onFailure(answering(null), new IOException("down"));
        assertEquals("down", ((Result.Failure) resumed[0]).exception.getMessage());

        // Type 1 completes with the body or fails with an HttpException; type 2 keeps the response.
        CompletableFuture<Object> body = new CompletableFuture<>();
        new ViewStateStore(null, 1, body).onResponse(answering(null), Response.success("body"));
        assertEquals("body", body.get());
        CompletableFuture<Object> failed = new CompletableFuture<>();
        new ViewStateStore(null, 1, failed).onResponse(answering(null), error());
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(404, ((HttpException) e.getCause()).code());
        }
        Response<String> notFound = error();
        new ViewStateStore(null, 2, body = new CompletableFuture<>()).onResponse(answering(null), notFound);
        assertSame(notFound, body.get());

        // Any other type forwards to the wrapped callback on the callback executor.
        List<Runnable> posted = new ArrayList<>();
        Response<String> ok = Response.success("body");
        ExecutorCallbackCall<String> call = new ExecutorCallbackCall<>(posted::add, answering(ok));
        Object[] got = new Object[2];
        call.enqueue(new Callback<String>() {
            public void onResponse(Call<String> c, Response<String> r) { got[0] = c; got[1] = r; }
            public void onFailure(Call<String> c, Throwable t) { got[1] = t; }
        });
        assertNull(got[1]);
        posted.get(0).run();
        assertSame(call, got[0]);
        assertSame(ok, got[1]);
    }

    @Test
    public void holderInfoRecords() {
        ViewStateStore store = new ViewStateStore(0);
        ViewHolder holder = new ViewHolder(new View(RuntimeEnvironment.getApplication()));
        ItemHolderInfo pre = new ItemHolderInfo();
        ItemHolderInfo post = new ItemHolderInfo();
        store.markPre(holder);
        store.setPreInfo(holder, pre);
        store.setPostInfo(holder, post);
        // A wrong flag that is set is cleared, then refused.
        assertThrows(IllegalArgumentException.class, () -> store.popInfo(holder, 1));
        assertSame(pre, store.popInfo(holder, 4));
        assertNull(store.popInfo(holder, 4));
        InfoRecord record = (InfoRecord) ((SimpleArrayMap) store.store).get(holder);
        assertSame(post, store.popInfo(holder, 8));
        // No info left: the record leaves the map, cleared, and goes back to the pool.
        assertFalse(((SimpleArrayMap) store.store).containsKey(holder));
        assertNull(record.postInfo);
        assertSame(record, InfoRecord.obtain());

        store.markPre(holder);
        store.clearPreFlag(holder);
        assertEquals(0, ((InfoRecord) ((SimpleArrayMap) store.store).get(holder)).flags);
        ((LongSparseArray) store.extra).put(7L, holder);
        store.removeAndRecycle(holder);
        assertNull(((LongSparseArray) store.extra).get(7L));
        assertTrue(((SimpleArrayMap) store.store).isEmpty());
    }

    @Test
    public void spanLookup() {
        ViewStateStore lookup = new ViewStateStore(1);
        assertEquals(-1, lookup.removeFromIndex(0));
        lookup.ensureCapacity(3);
        int[] data = (int[]) lookup.store;
        assertEquals(11, data.length);
        data[2] = 7;
        lookup.extra = new ArrayList<>(Arrays.asList(new FullSpanItem(2), new FullSpanItem(5), new FullSpanItem(9)));
        lookup.ensureCapacity(40);
        assertEquals(44, ((int[]) lookup.store).length);
        lookup.insertGap(2, 3);
        data = (int[]) lookup.store;
        assertEquals(7, data[5]);
        assertEquals(-1, data[2]);
        List<FullSpanItem> items = (List<FullSpanItem>) lookup.extra;
        assertEquals(Arrays.asList(5, 8, 12), Arrays.asList(items.get(0).position, items.get(1).position, items.get(2).position));
        // Items inside the removed range are dropped; later ones move back.
        data[6] = 9;
        lookup.removeGap(4, 2);
        assertEquals(9, data[4]);
        assertEquals(Arrays.asList(6, 10), Arrays.asList(items.get(0).position, items.get(1).position));
        // The item at the position is dropped and the range runs through the next one.
        data[8] = 1;
        assertEquals(11, lookup.removeFromIndex(6));
        assertEquals(-1, data[8]);
        assertTrue(items.isEmpty());
        assertEquals(-1, lookup.removeFromIndex(44));
        lookup.clearAll();
        assertEquals(-1, data[4]);
        assertNull(lookup.extra);

        // An item shifted past the array's end: the range stops at the end.
        lookup = new ViewStateStore(1);
        lookup.ensureCapacity(3);
        lookup.extra = new ArrayList<>(Arrays.asList(new FullSpanItem(9)));
        lookup.insertGap(2, 3);
        assertEquals(11, lookup.removeFromIndex(2));
    }

    @Test
    public void boundsCheck() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.setPadding(10, 0, 10, 0);
        parent.layout(0, 0, 100, 50);
        View[] children = new View[3];
        int[][] edges = {{0, 30}, {20, 60}, {70, 120}};
        for (int i = 0; i < 3; i++) {
            children[i] = new View(parent.getContext());
            parent.addView(children[i]);
            children[i].layout(edges[i][0], 0, edges[i][1], 10);
        }
        ViewStateStore check = new ViewStateStore(new OrientationHelper(0, new LayoutManager(parent)));
        assertFalse(check.isViewWithinBounds(children[0]));
        assertTrue(check.isViewWithinBounds(children[1]));
        // Fully visible is preferred; otherwise the last partly visible child in scan order.
        int partly = 0x100 | 0x40;
        assertSame(children[1], check.findViewInRange(0, 3, 24579, partly));
        assertSame(children[1], check.findViewInRange(2, -1, 24579, partly));
        assertSame(children[2], check.findViewInRange(0, 3, 0, partly));
        assertNull(check.findViewInRange(0, 1, 24579, 0));
    }
}
