package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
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
		switch(type){
			case 0: return ExoPlayer.Builder.h(factory);
			case 1: return ExoPlayer.Builder.f(factory);
			case 2: return ExoPlayer.Builder.v(factory);
		}
		return ExoPlayer.Builder.q(factory);
	}
}
