/*
 * Orders two boxed values: integer, float or string wrappers of the same kind compare by value,
 * with strings in String.compareTo order. Other pairs fall through to a reference check that
 * returns 0 for the same object, -1 when only lhs is null, 1 when only rhs is null, and 0
 * otherwise.
 */
package com.valritor.glimpse;

class c_DefaultComparator extends c_IComparator{
	
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	@Override
	public final int p_Compare3(Object lhs, Object rhs){
		c_IntObject l=bb_std_lang.as(c_IntObject.class, lhs);
		c_IntObject r=bb_std_lang.as(c_IntObject.class, rhs);
		// A cast pair decides only when both sides have that wrapper type, so an int wrapper
		// compared with a float wrapper reaches the final block and is treated as equal.
		if(l!=null && r!=null){
			if(l.m_value<r.m_value){
				return -1;
			}else{
				if(l.m_value>r.m_value){
					return 1;
				}else{
					return 0;
				}
			}
		}
		c_FloatObject l2=bb_std_lang.as(c_FloatObject.class, lhs);
		c_FloatObject r2=bb_std_lang.as(c_FloatObject.class, rhs);
		if(l2!=null && r2!=null){
			if(l2.m_value<r2.m_value){
				return -1;
			}else{
				if(l2.m_value>r2.m_value){
					return 1;
				}else{
					return 0;
				}
			}
		}
		c_StringObject l3=bb_std_lang.as(c_StringObject.class, lhs);
		c_StringObject r3=bb_std_lang.as(c_StringObject.class, rhs);
		if(l3!=null && r3!=null){
			if(l3.m_value.compareTo(r3.m_value)<0){
				return -1;
			}else{
				if(l3.m_value.compareTo(r3.m_value)>0){
					return 1;
				}else{
					return 0;
				}
			}
		}
		if(lhs==rhs){
			return 0;
		}else{
			if(lhs==null){
				return -1;
			}else{
				if(rhs==null){
					return 1;
				}else{
					return 0;
				}
			}
		}
	}
}
