/*
 * Stateless marker state shown as "Retry": every instance equals every other, and the hash comes
 * from the class name.
 */
package unnamed;

public final class RetryState2 extends ErrorState{
	@Override
	public final boolean equals(Object obj){
		if(this == obj){
			return true;
		}
		if(obj != null){
			// Because the class is final, this check matches exactly the instances of this class,
			// so equals agrees with hashCode.
			if(RetryState2.class == obj.getClass()){
				return true;
			}
		}
		return false;
	}
	@Override
	public final int hashCode(){
		return RetryState2.class.getName().hashCode();
	}
	@Override
	public final String toString(){
		return "Retry";
	}
}
