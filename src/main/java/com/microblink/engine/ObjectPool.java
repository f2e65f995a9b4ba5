package com.microblink.engine;

/**
 * <p>A simple stack-based pool of reusable items.</p>
 */
public class ObjectPool {

	/** Array of pooled items */
	private PooledItem[] items ;
	
	/** Index of current top of the stack */
	private int top = -1;
	
	/** Maximum stack size */
	protected final int capacity;

	/** Factory for this pool */
	private PoolItemFactory factory;
	
	/**
	 * <p>Constructor/Initializer. The pool starts empty; new items are created through
	 * the factory when needed.</p>
	 * 
	 * @param factory Pooled items factory.
	 * @param size Pooled items stack size.
	 */
	public ObjectPool(PoolItemFactory factory, int size) {
		this.factory = factory;
		items = new PooledItem[size];
		// capacity is the highest usable index, not the slot count. For example, size 4 allows
		// indexes 0 to 3, and size 0 gives -1, so release() never keeps anything.
		this.capacity = size - 1;
	}
	
	/**
	 * <p>Retrieves an item from the top of the stack, or creates a new one if the stack is empty.</p>
	 * 
	 * @return Instance from the pool.
	 * @see PooledItem
	 */
	public synchronized PooledItem acquire() {
		PooledItem item = null;
		
		// A top of -1 means the stack is empty, so a fresh item comes from the factory instead.
		if (top == -1) {
			// create a new object!
			item = factory.create();
		} else {
			// grab existing object
			item = items[top--];
		}

		// reset needed before returning to the user!
		item.reset();
		return item;
	}
	
	/**
	 * <p>Adds an item to the stack.</p>
	 * 
	 * @param item Item which is added to the stack.
	 * 
	 * @see PooledItem
	 */
    public final synchronized void release(PooledItem item) {
		// A null item is ignored before clean() could be called on it.
		if (item == null) {
			return;
		}

		// clean needed before returning to the stack!
		item.clean();
		
		// Once the stack is full, further released items are dropped, so the pool never grows past
		// its array.
		if (top < capacity) {
			items[++top] = item;
		} else {
			// not able to store more... throw the object to garbage collection
		}
    }

}
