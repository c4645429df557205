/*
 * Serves several unrelated roles, chosen by the constructor and the type field, by reinterpreting
 * the untyped store and extra fields. As a Retrofit callback, it passes a call's outcome to a
 * coroutine continuation or a CompletableFuture, or hands it to another callback through an
 * executor. As a view holder tracker, it maps holders to pooled InfoRecords whose bits mark pre
 * and post layout info. As a position table, it keeps a growable int array, with -1 for empty
 * slots, plus a list of full-span items that shift when gaps are inserted or removed. As a bounds
 * checker, it compares child edges with the layout manager's padded area through one reused
 * BoundFlags. Each method assumes the instance was built for its role.
 */
package app.layout;

import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import retrofit2.Call;
import retrofit2.Callback;
import http.ExecutorCallbackCall;
import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.internal.Intrinsics;

import recycler.BoundFlags;
import recycler.FullSpanItem;
import recycler.InfoRecord;
import recycler.ItemHolderInfo;
import recycler.LayoutManager;
import recycler.ViewHolder;

import kotlin.ResultKt;

import tasks.DispatchTask;

import widget.OrientationHelper;

/**
 * Multi-purpose holder whose behaviour depends on {@code type}: request callbacks,
 * view holder info records, span position lookups and view bounds checks.
 */
public final class ViewStateStore implements Callback {
    /**
     * In the callback methods, 0 means continuation, 1 and 2 mean futures, and any other value
     * forwards to an executor; clearAll treats 0 as the record map and every other value as the
     * position table.
     */
    public final int type;
    /**
     * Role payload: continuation, future, wrapped callback, holder-to-record SimpleArrayMap, int
     * position array or OrientationHelper.
     */
    public Object store;
    /**
     * Second payload: item list, ExecutorCallbackCall, LongSparseArray of holders, full-span item
     * list or scratch BoundFlags.
     */
    public Object extra;

    /**
     * Type 1 leaves both fields null, so ensureCapacity creates the position array lazily; any
     * other type starts with an empty record map and holder array.
     */
    public ViewStateStore(int type) {
        this.type = type;
        if (type != 1) {
            store = new SimpleArrayMap();
            extra = new LongSparseArray();
        }
    }

    public ViewStateStore(Object extra, int type, Object store) {
        this.type = type;
        this.extra = extra;
        this.store = store;
    }

    /**
     * The continuation later resumes with a list copy of items taken when the response arrives,
     * not the response body.
     */
    public ViewStateStore(CancellableContinuationImpl continuation, ArrayList items) {
        type = 0;
        this.store = continuation;
        this.extra = items;
    }

    /**
     * The one BoundFlags is rewritten by every bounds check, so two checks on the same instance
     * must not overlap.
     */
    public ViewStateStore(OrientationHelper helper) {
        type = 2;
        this.store = helper;
        BoundFlags flags = new BoundFlags();
        flags.flags = 0;
        extra = flags;
    }

    /**
     * Type 0 resumes the continuation with a failure result, types 1 and 2 complete the future
     * exceptionally, and other types pass the error on to the wrapped callback.
     */
    @Override
    public void onFailure(final Call call, final Throwable t) {
        final int type = this.type;
        final Object extra = this.extra;
        final Object store = this.store;
        switch (type) {
            case 0: {
                // A null argument throws here, before the continuation is resumed.
                Intrinsics.checkNotNullParameter(call, "p0");
                Intrinsics.checkNotNullParameter(t, "p1");
                ((CancellableContinuation)store).resumeWith(ResultKt.createFailure(t));
                break;
            }
            case 1: {
                ((CompletableFuture)store).completeExceptionally(t);
                break;
            }
            case 2: {
                ((CompletableFuture)store).completeExceptionally(t);
                break;
            }
            // Here store is the user's callback and extra the ExecutorCallbackCall whose executor
            // runs the dispatch task.
            default: {
                ((ExecutorCallbackCall)extra).callbackExecutor.execute(new DispatchTask(this, (Callback)store, t, 7));
                break;
            }
        }
    }

    /**
     * Success is judged per type: type 0 checks the raw OkHttp response, type 1 completes with the
     * body or an HttpException, and type 2 completes with the whole Response whatever its status.
     */
    @Override
    public void onResponse(final Call call, final Response response) {
        final int type = this.type;
        final Object extra = this.extra;
        final Object store = this.store;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "p0");
                Intrinsics.checkNotNullParameter(response, "p1");
                final okhttp3.Response raw = response.raw();
                // A non-successful status resumes with an IOException that carries the raw HTTP
                // message.
                if (raw.isSuccessful()) {
                    ((CancellableContinuation)store).resumeWith(CollectionsKt.toList((List)extra));
                    break;
                }
                ((CancellableContinuation)store).resumeWith(ResultKt.createFailure(new IOException(raw.message())));
                break;
            }
            case 1: {
                if (response.isSuccessful()) {
                    ((CompletableFuture)store).complete(response.body());
                    break;
                }
                ((CompletableFuture)store).completeExceptionally(new HttpException(response));
                break;
            }
            case 2: {
                ((CompletableFuture)store).complete(response);
                break;
            }
            default: {
                ((ExecutorCallbackCall)extra).callbackExecutor.execute(new DispatchTask(this, (Callback)store, response, 6));
                break;
            }
        }
    }

    /**
     * Gets or creates the holder's pooled record and sets bit 0x1; the two setters below use the
     * same get-or-create step with bits 0x8 and 0x4.
     */
    public void markPre(ViewHolder viewHolder) {
        InfoRecord record = (InfoRecord)((SimpleArrayMap)this.store).getOrDefault(viewHolder, null);
        if (record == null) {
            record = InfoRecord.obtain();
            ((SimpleArrayMap)this.store).put(viewHolder, record);
        }
        record.flags |= 0x1;
    }

    /**
     * Overwrites any earlier post info; popInfo with flag 8 hands it out once and clears 0x8.
     */
    public void setPostInfo(ViewHolder viewHolder, final ItemHolderInfo info) {
        InfoRecord record = (InfoRecord)((SimpleArrayMap)this.store).getOrDefault(viewHolder, null);
        if (record == null) {
            record = InfoRecord.obtain();
            ((SimpleArrayMap)this.store).put(viewHolder, record);
        }
        record.postInfo = info;
        record.flags |= 0x8;
    }

    /**
     * Overwrites any earlier pre info; popInfo with flag 4 hands it out once and clears 0x4.
     */
    public void setPreInfo(ViewHolder viewHolder, final ItemHolderInfo info) {
        InfoRecord record = (InfoRecord)((SimpleArrayMap)this.store).getOrDefault(viewHolder, null);
        if (record == null) {
            record = InfoRecord.obtain();
            ((SimpleArrayMap)this.store).put(viewHolder, record);
        }
        record.preInfo = info;
        record.flags |= 0x4;
    }

    /**
     * Type 0 empties the record map and holder array; any other type resets every position slot to
     * -1 and drops the full-span list, leaving the array length unchanged.
     */
    public void clearAll() {
        switch (this.type) {
            case 0: {
                ((SimpleArrayMap)this.store).clear();
                ((LongSparseArray)this.extra).clear();
                break;
            }
            default: {
                final int[] data = (int[])this.store;
                if (data != null) {
                    Arrays.fill(data, -1);
                }
                this.extra = null;
                break;
            }
        }
    }

    // Grows the lookup array (doubling) so that the given position fits; new slots are -1.
    public void ensureCapacity(final int position) {
        final Object store = this.store;
        if (store == null) {
            // The first allocation has at least 11 slots: position 3 gives 11 and position 20
            // gives 21.
            final int[] data = new int[Math.max(position, 10) + 1];
            this.store = data;
            Arrays.fill(data, -1);
        }
        else if (position >= ((int[])store).length) {
            // Doubling runs until the length exceeds position: length 11 and position 30 go to 22,
            // then 44. The old entries are copied, and slots 11 to 43 become -1.
            final int oldLength = ((int[])store).length;
            int length = ((int[])this.store).length;
            do {
                length *= 2;
            } while (length <= position);
            final int[] grown = new int[length];
            System.arraycopy(this.store, 0, grown, 0, oldLength);
            this.store = grown;
            Arrays.fill(grown, oldLength, grown.length, -1);
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, so 5 to 2 visits 5, 4 and
     * 3, and equal indices return null at once. The first child that matches preferredFlags is
     * returned immediately. Otherwise the last child that matches acceptableFlags is returned, or
     * null. A zero flag set skips that test.
     */
    public View findViewInRange(final int fromIndex, final int toIndex, final int preferredFlags, final int acceptableFlags) {
        final Object store = this.store;
        int parentStart;
        // The parent span is the padded area along the helper's axis: for type 0, left padding to
        // width minus right padding; otherwise top padding to height minus bottom padding.
        switch (((OrientationHelper)store).type) {
            case 0: {
                parentStart = ((LayoutManager)((OrientationHelper)store).store).getPaddingLeft();
                break;
            }
            default: {
                parentStart = ((LayoutManager)((OrientationHelper)store).store).getPaddingTop();
                break;
            }
        }
        int parentEnd;
        switch (((OrientationHelper)store).type) {
            case 0: {
                final LayoutManager manager = (LayoutManager)((OrientationHelper)store).store;
                parentEnd = manager.width - manager.getPaddingRight();
                break;
            }
            default: {
                final LayoutManager manager = (LayoutManager)((OrientationHelper)store).store;
                parentEnd = manager.height - manager.getPaddingBottom();
                break;
            }
        }
        final int step = (toIndex > fromIndex) ? 1 : -1;
        View view = null;
        for (int i = fromIndex; i != toIndex; i += step) {
            View child;
            switch (((OrientationHelper)store).type) {
                case 0: {
                    child = ((LayoutManager)((OrientationHelper)store).store).getChildAt(i);
                    break;
                }
                default: {
                    child = ((LayoutManager)((OrientationHelper)store).store).getChildAt(i);
                    break;
                }
            }
            final int childStart = ((OrientationHelper)this.store).getChildStart(child);
            final int childEnd = ((OrientationHelper)this.store).getChildEnd(child);
            // The shared BoundFlags gets this child's edges, and then each test sets its own mask
            // just before calling boundsMatch.
            final BoundFlags flags = (BoundFlags)this.extra;
            flags.rvStart = parentStart;
            flags.rvEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (preferredFlags != 0) {
                flags.flags = preferredFlags;
                if (flags.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags;
                if (flags.boundsMatch()) {
                    view = child;
                }
            }
        }
        return view;
    }

    // Clears entries from the position up to the next full span item (or the end) and returns the end of the cleared range.
    public int removeFromIndex(final int position) {
        // Without an array, or with position past its end, nothing is stored there, so -1 is
        // returned and the full-span list is left untouched.
        final int[] data = (int[])this.store;
        if (data == null) {
            return -1;
        }
        if (position >= data.length) {
            return -1;
        }
        int endPosition;
        // The list is scanned from its end for an item at exactly position, and only that last
        // match is removed.
        if (this.extra != null) {
            final List list = (List)this.extra;
            FullSpanItem match = null;
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; --i) {
                    final FullSpanItem item = (FullSpanItem)list.get(i);
                    if (item.position == position) {
                        match = item;
                        break;
                    }
                }
            }
            if (match != null) {
                list.remove(match);
            }
            final int size;
            int j;
            // Takes the first item in list order whose position is at or after position; that item
            // is also removed from the list.
            for (size = list.size(), j = 0; j < size; ++j) {
                if (((FullSpanItem)list.get(j)).position >= position) {
                    break;
                }
            }
            int firstIndex;
            if ((firstIndex = j) == size) {
                firstIndex = -1;
            }
            if (firstIndex != -1) {
                endPosition = ((FullSpanItem)list.get(firstIndex)).position;
                list.remove(firstIndex);
            }
            else {
                endPosition = -1;
            }
        }
        else {
            endPosition = -1;
        }
        // With no such item the whole tail is reset: length 20 and position 7 clear slots 7 to 19
        // and return 20.
        if (endPosition == -1) {
            Arrays.fill(data, position, data.length, -1);
            return data.length;
        }
        // Otherwise the cleared range includes the item's own slot, capped at the array length.
        // With items at 5 and 9 and position 5, the item at 5 is dropped, slots 5 to 9 are cleared
        // and 10 is returned.
        final int end = Math.min(endPosition + 1, data.length);
        Arrays.fill(data, position, end, -1);
        return end;
    }

    /**
     * Uses the same edge setup as findViewInRange, but for one view with the fixed mask 24579; the
     * answer comes entirely from BoundFlags.boundsMatch, and the shared mask is left overwritten.
     */
    public boolean isViewWithinBounds(final View view) {
        final BoundFlags flags = (BoundFlags)this.extra;
        final Object store = this.store;
        int parentStart;
        switch (((OrientationHelper)store).type) {
            case 0: {
                parentStart = ((LayoutManager)((OrientationHelper)store).store).getPaddingLeft();
                break;
            }
            default: {
                parentStart = ((LayoutManager)((OrientationHelper)store).store).getPaddingTop();
                break;
            }
        }
        int parentEnd;
        switch (((OrientationHelper)store).type) {
            case 0: {
                final LayoutManager manager = (LayoutManager)((OrientationHelper)store).store;
                parentEnd = manager.width - manager.getPaddingRight();
                break;
            }
            default: {
                final LayoutManager manager = (LayoutManager)((OrientationHelper)store).store;
                parentEnd = manager.height - manager.getPaddingBottom();
                break;
            }
        }
        final int childStart = ((OrientationHelper)this.store).getChildStart(view);
        final int childEnd = ((OrientationHelper)this.store).getChildEnd(view);
        flags.rvStart = parentStart;
        flags.rvEnd = parentEnd;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.boundsMatch();
    }

    /**
     * Opens count empty slots at position and moves each full-span item at or after position up by
     * count. A position at or past the array end, or a missing array, changes nothing.
     */
    public void insertGap(final int position, final int count) {
        if (this.store != null && position < ((int[])this.store).length) {
            // Growing first makes position + count a valid index, so the copy length below is at
            // least 1.
            this.ensureCapacity(position + count);
            // arraycopy copes with the overlap in one array, and the last count entries shift past
            // the end and are lost. With position 1 and count 2, entry 1 moves to slot 3, and
            // slots 1 and 2 become -1.
            System.arraycopy(this.store, position, this.store, position + count, ((int[])this.store).length - position - count);
            Arrays.fill((int[])this.store, position, position + count, -1);
            final List list = (List)this.extra;
            if (list != null) {
                for (int j = list.size() - 1; j >= 0; --j) {
                    final FullSpanItem item = (FullSpanItem)list.get(j);
                    if (item.position >= position) {
                        item.position += count;
                    }
                }
            }
        }
    }

    /**
     * Closes count slots at position by moving later entries down and filling the freed tail with
     * -1. Items inside the removed range are deleted and later ones move down: with position 3 and
     * count 2, items at 3 and 4 go, 7 becomes 5, and 2 stays.
     */
    public void removeGap(final int position, final int count) {
        if (this.store != null && position < ((int[])this.store).length) {
            // Growing keeps position + count inside the array, so the copy source is a valid
            // index.
            this.ensureCapacity(position + count);
            System.arraycopy(this.store, position + count, this.store, position, ((int[])this.store).length - position - count);
            Arrays.fill((int[])this.store, ((int[])this.store).length - count, ((int[])this.store).length, -1);
            final List list = (List)this.extra;
            if (list != null) {
                // The list is walked backwards so that list.remove(i) does not skip the element
                // after a removed one.
                for (int i = list.size() - 1; i >= 0; --i) {
                    final FullSpanItem item = (FullSpanItem)list.get(i);
                    final int itemPosition = item.position;
                    if (itemPosition >= position) {
                        if (itemPosition < position + count) {
                            list.remove(i);
                        }
                        else {
                            item.position -= count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Flag 4 returns pre info and flag 8 returns post info, clearing that bit. An unknown holder
     * or an unset bit returns null before the flag is checked, so a bad flag throws only when the
     * record shares a bit with it, after those bits are cleared.
     */
    public ItemHolderInfo popInfo(final ViewHolder viewHolder, final int flag) {
        final int index = ((SimpleArrayMap)this.store).indexOfKey(viewHolder);
        if (index < 0) {
            return null;
        }
        final InfoRecord record = (InfoRecord)((SimpleArrayMap)this.store).valueAt(index);
        if (record != null && (record.flags & flag) != 0x0) {
            record.flags &= ~flag;
            ItemHolderInfo info;
            if (flag == 4) {
                info = record.preInfo;
            }
            else {
                if (flag != 8) {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                info = record.postInfo;
            }
            // Once neither pre nor post info remains, the record is removed and recycled.
            if ((record.flags & 0xC) == 0x0) {
                ((SimpleArrayMap)this.store).removeAt(index);
                // A record left with only the 0x1 mark is also dropped; it is wiped so that a
                // record reused from the pool starts with no flags or info.
                record.flags = 0;
                record.preInfo = null;
                record.postInfo = null;
                InfoRecord.pool.release(record);
            }
            return info;
        }
        return null;
    }

    /**
     * Clears only the 0x1 mark from markPre and ignores an unknown holder; the record stays in the
     * map even with no bits left.
     */
    public void clearPreFlag(final ViewHolder viewHolder) {
        final InfoRecord record = (InfoRecord)((SimpleArrayMap)this.store).getOrDefault(viewHolder, null);
        if (record == null) {
            return;
        }
        record.flags &= 0xFFFFFFFE;
    }

    /**
     * Removes the holder from the holder array by identity, only its highest-index occurrence. It
     * then drops the holder's record from the map, wipes it and returns it to the pool.
     */
    public void removeAndRecycle(final ViewHolder viewHolder) {
        for (int i = ((LongSparseArray)this.extra).size() - 1; i >= 0; --i) {
            if (viewHolder == ((LongSparseArray)this.extra).valueAt(i)) {
                ((LongSparseArray)this.extra).removeAt(i);
                break;
            }
        }
        final InfoRecord record = (InfoRecord)((SimpleArrayMap)this.store).remove(viewHolder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.pool.release(record);
        }
    }
}
