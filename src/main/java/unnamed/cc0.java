/*
 * Immutable value pair of a network type and a mobile subtype, with a chained Builder that creates
 * it; either field may be null.
 */
package unnamed;

public final class cc0 extends ic0
{
	public final ic0.c networkType;
	public final ic0.b mobileSubtype;

	public cc0(ic0.c networkType, ic0.b mobileSubtype)
	{
		this.networkType = networkType;
		this.mobileSubtype = mobileSubtype;
	}

	@Override
	public ic0.b b()
	{
		return this.mobileSubtype;
	}

	@Override
	public ic0.c c()
	{
		return this.networkType;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		// Compares through the accessors, so any ic0 with equal values counts as equal, and a null
		// field matches only null.
		if (other instanceof ic0)
		{
			ic0 info = (ic0)other;
			if (this.networkType == null ? info.c() == null : this.networkType.equals(info.c()))
			{
				if (this.mobileSubtype == null ? info.b() == null : this.mobileSubtype.equals(info.b())) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// 0xF4243 equals 1000003; null fields hash as 0, so two nulls give 1000003 * 1000003 in
		// int arithmetic.
		int hash = ((this.networkType == null ? 0 : this.networkType.hashCode()) ^ 0xF4243) * 1000003;
		return hash ^ (this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode());
	}

	@Override
	public String toString()
	{
		return "NetworkConnectionInfo{networkType=" + this.networkType + ", " + "mobileSubtype=" + this.mobileSubtype + "}";
	}

	public static final class Builder
		extends ic0.a
	{
		public ic0.c networkType;
		public ic0.b mobileSubtype;

		/**
		 * Builds with whatever has been set, and unset fields stay null.
		 */
		@Override
		public ic0 a()
		{
			return new cc0(this.networkType, this.mobileSubtype);
		}

		@Override
		public ic0.a b(ic0.b mobileSubtype)
		{
			this.mobileSubtype = mobileSubtype;
			return this;
		}

		@Override
		public ic0.a c(ic0.c networkType)
		{
			this.networkType = networkType;
			return this;
		}
	}
}
