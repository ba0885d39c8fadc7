/*
 * Live view over a LinkedNodeMap: kind 0 behaves as the entry set and any other kind as the key
 * set. Every query and removal goes straight to the map, so removing through this set changes the
 * map, and size is the map's own count. Iteration is done by a MapIterator built with mode 0 or 1
 * to match the kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet{
	public final int kind;
	public final LinkedNodeMap map;
	public MapEntrySet(final LinkedNodeMap map, int fKind){
		super();
		kind = fKind;
		this.map = map;
	}
	@Override
	public final void clear(){
		switch(kind){
			case 0: {
				map.clear();
				break;
			}
			default: {
				map.clear();
				return;
			}
		}
	}
	@Override
	public final boolean contains(final Object obj){
		switch(kind){
			case 0: {
				// An entry matches only when its key is found and the stored value equals the
				// entry's value, with two nulls counting as equal; a null key never matches.
				if(obj instanceof Map.Entry){
					Map.Entry entry = (Map.Entry)obj;
					Object key = entry.getKey();
					LinkedNode node = null;
					if(key != null){
						// find throws ClassCastException for a key it cannot compare, and that key
						// is treated as absent instead of failing the call.
						try{
							node = map.find(key, false);
						}catch(ClassCastException e){
							node = null;
						}
					}
					if(node != null){
						Object value = node.value;
						Object entryValue = entry.getValue();
						if(value == entryValue || value != null && value.equals(entryValue)){
							return true;
						}
					}
				}
				break;
			}
			default: {
				return map.containsKey(obj);
			}
		}
		return false;
	}
	@Override
	public final Iterator iterator(){
		switch(kind){
			case 0: {
				return new MapIterator(map, 0);
			}
			default: {
				return new MapIterator(map, 1);
			}
		}
	}
	@Override
	public final boolean remove(Object obj){
		switch(kind){
			case 0: {
				if(obj instanceof Map.Entry){
					Map.Entry entry = (Map.Entry)obj;
					Object key = entry.getKey();
					LinkedNode node = null;
					if(key != null){
						try{
							node = map.find(key, false);
						}catch(ClassCastException e){
							node = null;
						}
					}
					if(node != null){
						Object value = node.value;
						Object entryValue = entry.getValue();
						// The entry is removed only if its value matches as well, so a stale entry
						// with the same key but another value leaves the map unchanged.
						if(value == entryValue || value != null && value.equals(entryValue)){
							map.removeNode(node, true);
							return true;
						}
					}
				}
				break;
			}
			default: {
				LinkedNode node = null;
				// A null key, or one that find rejects with ClassCastException, removes nothing
				// and returns false.
				if(obj != null){
					try{
						node = map.find(obj, false);
					}catch(ClassCastException e){}
				}
				if(node != null){
					map.removeNode(node, true);
					return true;
				}
				break;
			}
		}
		return false;
	}
	@Override
	public final int size(){
		switch(kind){
			case 0: {
				return map.size;
			}
			default: {
				break;
			}
		}
		return map.size;
	}
}
