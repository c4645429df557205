// Stand-in for RecyclerView's ViewInfoStore.InfoRecord with its pool of spare records (AndroidX,
// not served).
package recycler;

public final class InfoRecord {
    public static final Pool pool = new Pool(20);

    public int flags;
    public ItemHolderInfo preInfo;
    public ItemHolderInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record == null ? new InfoRecord() : record;
    }

    /** A fixed-size pool: release keeps a record while there is room. */
    public static final class Pool {
        private final InfoRecord[] items;
        private int size;

        public Pool(int capacity) {
            items = new InfoRecord[capacity];
        }

        /**
         * Synchronized here, while RecyclerView keeps these records in an unsynchronized
         * SimplePool of 20.
         */
        public synchronized InfoRecord acquire() {
            if (size == 0) {
                return null;
            }
            InfoRecord record = items[--size];
            items[size] = null;
            return record;
        }

        public synchronized boolean release(InfoRecord record) {
            for (int i = 0; i < size; i++) {
                if (items[i] == record) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (size == items.length) {
                return false;
            }
            items[size++] = record;
            return true;
        }
    }
}
