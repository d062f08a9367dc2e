/*
 * Groups three object pools, each built with size 256, and a 32-slot CacheItem array.
 */
package unnamed;

public class ResourcePools
{
	public ObjectPool<CacheEntry> firstCache = new BoundedObjectPool<CacheEntry>(256);
	public ObjectPool<CacheEntry> secondCache = new BoundedObjectPool<CacheEntry>(256);
	public ObjectPool<CacheItem> itemCache = new BoundedObjectPool<CacheItem>(256);
	public CacheItem[] itemBuffer = new CacheItem[32];
}
