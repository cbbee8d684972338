/*
 * A singly linked list node holding a tag, a key and a value.
 */
package unnamed;

public class ListNode
{
	public Object key;

	public int tag;

	public Object value;

	public ListNode next;

	public ListNode()
	{
	}

	public ListNode(int tag, Object key, Object value)
	{
		this.tag = tag;
		this.key = key;
		this.value = value;
	}
}
