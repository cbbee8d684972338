/*
 * Hash map with separate chaining that rejects null keys and values and compares keys with equals.
 * Buckets are chosen from the hash with its sign bit cleared, by mask when powerOfTwo holds and by
 * modulo otherwise. put grows the table once the fill ratio passes loadFactor percent, and resize
 * relinks the existing nodes rather than copying them. keys and toString walk the buckets in index
 * order.
 */
package unnamed;

public final class ObjectMap
{

    public ObjectMap()
    {
        this(16, 75);
    }

    private ObjectMap(int initialCapacity, int loadPercent)
    {
        // checks whether the fixed capacity is a power of two
        int k;
        // k doubles through 1, 2, 4, 8, 16 and 32 and stops at 32, so powerOfTwo is false and
        // every index uses modulo.
        for(k = 1; 21 > k; k <<= 1);
        powerOfTwo = k == 21;
        table = new ListNode[21];
        loadFactor = 75;
    }

    public final Object put(Object key, Object value)
    {
        if(key == null || value == null)
            throw new IllegalArgumentException((new StringBuffer("HashMap cannot accept null key [")).append(key).append("] or value [").append(value).append("].").toString());
        // The check runs before the key is looked up, so even a put that only replaces a value can
        // trigger a resize. Example: 16 entries in 21 buckets give 1600 / 21 = 76 > 75, so the
        // table grows to 41 buckets.
        if(populationCount * 100 / table.length > loadFactor)
            resize();
        int hash = key.hashCode();
        int i;
        ListNode entry;
        Object old;
        if(powerOfTwo)
            i = hash & 0x7fffffff & table.length - 1;
        else
            i = (hash & 0x7fffffff) % table.length;
        if((entry = table[i]) == null)
        {
            table[i] = new ListNode(hash, key, value);
            populationCount++;
            return null;
        }
        ListNode prev;
        do
        {
            // An equal key gets its value replaced in place and the old value is returned;
            // otherwise the new node is appended after the last node of the chain.
            if(entry.key.equals(key))
            {
                old = entry.value;
                entry.value = value;
                return old;
            }
            prev = entry;
        } while((entry = entry.next) != null);
        prev.next = new ListNode(hash, key, value);
        populationCount++;
        return null;
    }

    public final Object get(Object key)
    {
        if(key == null)
            throw new IllegalArgumentException();
        int i;
        if(powerOfTwo)
        {
            i = key.hashCode() & 0x7fffffff & table.length - 1;
        } else
        {
            i = (key.hashCode() & 0x7fffffff) % table.length;
        }
        ListNode entry;
        if((entry = table[i]) == null)
            return null;
        do
        {
            if(entry.key.equals(key))
                return entry.value;
        } while((entry = entry.next) != null);
        return null;
    }

    private Object[] values()
    {
        Object array[] = new Object[populationCount];
        int index = 0;
        for(int i = 0; i < table.length; i++)
            for(ListNode e = table[i]; e != null; e = e.next)
            {
                array[index] = e.value;
                index++;
            }

        return array;
    }

    public final Object[] keys(Object array[])
    {
        // The caller supplies the array, which must hold at least populationCount slots.
        int index = 0;
        for(int j = 0; j < table.length; j++)
        {
            for(ListNode entry = table[j]; entry != null; entry = entry.next)
            {
                array[index] = entry.key;
                index++;
            }

        }

        return array;
    }

    public final String toString()
    {
        StringBuffer buffer;
        (buffer = new StringBuffer(populationCount * 23)).append(super.toString()).append("{\n");
        Object array[] = values();
        for(int i = 0; i < array.length; i++)
            buffer.append(array[i]).append('\n');

        buffer.append('}');
        return buffer.toString();
    }

    private void resize()
    {
        int newCapacity;
        if(powerOfTwo)
            newCapacity = table.length << 1;
        else
            newCapacity = (table.length << 1) - 1;
        ListNode newMap[] = new ListNode[newCapacity];
        for(int i = 0; i < table.length; i++)
        {
            for(ListNode oldMapE = table[i]; oldMapE != null;)
            {
                ListNode newMapE;
                int j;
                if(powerOfTwo)
                    j = oldMapE.tag & 0x7fffffff & newCapacity - 1;
                else
                    j = (oldMapE.tag & 0x7fffffff) % newCapacity;
                if((newMapE = newMap[j]) == null)
                {
                    newMap[j] = oldMapE;
                } else
                {
                    // Moved nodes go to the tail of the new chain, so entries keep their relative
                    // order; next is cleared after each move so a node does not drag its old
                    // successors along.
                    for(; newMapE.next != null; newMapE = newMapE.next);
                    newMapE.next = oldMapE;
                }
                ListNode mapE = oldMapE;
                oldMapE = oldMapE.next;
                mapE.next = null;
            }

        }

        table = newMap;
    }

    private final int loadFactor;
    public ListNode table[];
    public final boolean powerOfTwo;
    public int populationCount;
}
