/*
 * Builds an ItemListProto kept in the inherited field l. Getters read from l; each setter first
 * calls t() and clears m when the inherited flag m is set, then changes l.
 */
package unnamed;

public final class ItemListBuilder extends GeneratedBuilder<ItemListProto, ItemListBuilder>
implements re2
{
  public ItemListBuilder()
  {
    super(ItemListProto.L());
  }

  public int getCount()
  {
    return ((ItemListProto) l).B();
  }

  public String getKey()
  {
    return ((ItemListProto) l).z();
  }

  public ItemProto getItemAt(int i)
  {
    return ((ItemListProto) l).C(i);
  }

  public ItemListBuilder setItemAt(int i, ItemProto value)
  {
    // t() runs only on the first write after m was set; later writes skip it until m is set again.
    if(m)
    {
      t();
      m = false;
    }
    ItemListProto.N((ItemListProto) l, i, value);
    return this;
  }

  public ItemListBuilder setKey(String str)
  {
    if(m)
    {
      t();
      m = false;
    }
    ItemListProto.M((ItemListProto) l, str);
    return this;
  }

  public ItemListBuilder(BuilderAccess access)
  {
    super(ItemListProto.L());
  }
}
