/*
 * Static list helpers: content equality between lists, first and last index lookup, ArrayList
 * building from iterables, and a fixed-size list made of one element plus an array. equalsList,
 * indexOf and lastIndexOf loop by index when a list is RandomAccess and use iterators otherwise,
 * so sequential lists are not walked once per get. Elements are compared with Objects.equal, so a
 * null matches a null.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.common.math.IntMath;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@GwtCompatible(emulated = true)
public final class Lists
{
	public static <E> List<E> asList(E first, E[] rest)
	{
		return new OnePlusArrayList<E>(first, rest);
	}


	public static boolean equalsList(List<?> thisList, Object other)
	{

		// The same reference is equal at once; checkNotNull also rejects a null thisList.
		if(other == Preconditions.checkNotNull(thisList))
		{
			return true;
		}
		if(!(other instanceof List))
		{
			return false;
		}
		List<?> that = (List<?>)other;

		int size = thisList.size();
		// Different sizes end the check before any element is compared.
		if(size != that.size())
		{
			return false;
		}

		if(thisList instanceof RandomAccess && that instanceof RandomAccess)
		{
			// random-access lists are compared index by index
			for(int i = 0; i < size; i++)
			{
				if(!Objects.equal(thisList.get(i), that.get(i)))
				{
					return false;
				}
			}
			return true;
		}
		else
		{
			// Sequential lists are compared by stepping both iterators together.
			return Iterators.elementsEqual(thisList.iterator(), that.iterator());
		}
	}


	public static int indexOf(List<?> list, Object element)
	{
		if(list instanceof RandomAccess)
		{
			return indexOfImpl(list, element);
		}

		ListIterator<?> listIterator = list.listIterator();
		while(listIterator.hasNext())
		{
			if(Objects.equal(element, listIterator.next()))
			{
				// After next() returns the match, previousIndex() is that element's index; a match
				// on the third call gives 2.
				return listIterator.previousIndex();
			}
		}
		return -1;
	}

	public static int indexOfImpl(List<?> list, Object element)
	{
		int size = list.size();
		// A null element is compared by identity, since equals cannot be called on null.
		if(element == null)
		{
			for(int i = 0; i < size; i++)
			{
				if(list.get(i) == null)
				{
					return i;
				}
			}
		}
		else
		{
			for(int i = 0; i < size; i++)
			{
				if(element.equals(list.get(i)))
				{
					return i;
				}
			}
		}

		return -1;
	}


	public static int lastIndexOf(List<?> list, Object element)
	{
		if(list instanceof RandomAccess)
		{
			return lastIndexOfImpl(list, element);
		}

		// The iterator starts past the end so the search runs backwards. After previous() returns
		// the match, nextIndex() is its index.
		ListIterator<?> listIterator = list.listIterator(list.size());
		while(listIterator.hasPrevious())
		{
			if(Objects.equal(element, listIterator.previous()))
			{
				return listIterator.nextIndex();
			}
		}
		return -1;
	}

	public static int lastIndexOfImpl(List<?> list, Object element)
	{
		if(element == null)
		{
			for(int i = list.size() - 1; i >= 0; i--)
			{
				if(list.get(i) == null)
				{
					return i;
				}
			}
		}
		else
		{
			for(int i = list.size() - 1; i >= 0; i--)
			{
				if(element.equals(list.get(i)))
				{
					return i;
				}
			}
		}
		return -1;
	}

	@GwtCompatible(serializable = true)
	public static <E extends Object> ArrayList<E> newEmptyArrayList()
	{
		return new ArrayList<E>();
	}

	@GwtCompatible(serializable = true)
	public static <E extends Object> ArrayList<E> newArrayListFromIterable(
			Iterable<? extends E> elements)
	{
		Preconditions.checkNotNull(elements);
		// A Collection is copied in one step through the ArrayList constructor, and any other
		// iterable is drained through its iterator.
		return (elements instanceof Collection)
				? new ArrayList<E>((Collection<? extends E>) elements)
				: newArrayListFromIterator(elements.iterator());
	}

	@GwtCompatible(serializable = true)
	public static <E extends Object> ArrayList<E> newArrayListFromIterator(
			Iterator<? extends E> elements)
	{
		ArrayList<E> list = newEmptyArrayList();
		Iterators.addAll(list, elements);
		return list;
	}

	/**
	 * A read-only view in which AbstractList supplies iteration, equality and hashing. set and add
	 * are not overridden, so they throw UnsupportedOperationException. The array is stored rather
	 * than copied, so later writes to it show through.
	 */
	public static class OnePlusArrayList<E> extends AbstractList<E>
			implements Serializable, RandomAccess
	{
		private static final long serialVersionUID = 0;

		public final E first;
		public final E[] rest;

		public OnePlusArrayList(E first, E[] rest)
		{
			this.first = first;
			this.rest = Preconditions.checkNotNull(rest);
		}

		@Override
		public int size()
		{
			// Size is the array length plus one, saturated so it cannot overflow past
			// Integer.MAX_VALUE.
			return IntMath.saturatedAdd(rest.length, 1);
		}

		@Override
		public E get(int index)
		{
			Preconditions.checkElementIndex(index, size());
			// Index 0 is first; any other index n maps to rest[n-1], so index 2 gives rest[1].
			return (index == 0) ? first : rest[index - 1];
		}
	}
}
