package unnamed;

import com.google.android.exoplayer2.RenderersFactory;

public final class ExoPlayerSupplier implements Supplier{
	public final int type;
	public final RenderersFactory factory;
	public ExoPlayerSupplier(final RenderersFactory factory, int type){
		this.type = type;
		this.factory = factory;
	}
	@Override
	public final Object get(){
		// Each type is one of the player builder's renderers-factory suppliers: every get gives
		// the same factory.
		switch(type){
			case 0: return factory;
			case 1: return factory;
			case 2: return factory;
		}
		return factory;
	}
}
