/*
 * Receives a render completion status and acts by mode. In mode 0 the owner is an
 * AnimationLayerView: the rendered tile is merged into its bitmap through the mask, both bitmaps
 * go back to its cache, and the status is passed to the StaggeredGridPositionTracker in payload,
 * which drives the next tile. In any other mode the owner is an SODocSession: the bitmap is
 * written as PNG to the path in payload, and the session's thumbnail render and page are released.
 */
package com.artifex.sonui.editor;

import android.graphics.Bitmap;

import com.artifex.solib.ArDkBitmap;
import com.artifex.solib.ArDkPage;
import com.artifex.solib.ArDkRender;
import com.artifex.solib.FileBitmapOutputStream;
import com.artifex.solib.SOBitmap;
import com.artifex.solib.SOPage;
import com.artifex.solib.SORenderListener;

import java.io.IOException;

public final class RenderProgressListener implements SORenderListener
{
    public final int mode;
    public final Object owner;
    public final ArDkBitmap bitmap ;
    public final Object payload;

    public RenderProgressListener(Object owner, ArDkBitmap bitmap, Object payload, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.bitmap = bitmap;
        this.payload = payload;
    }

    @Override
    public void progress(final int status)
    {
		switch (mode)
		{
			case 0:
			{
				AnimationLayerView animation = (AnimationLayerView) owner;
				// A cancelled render returns before stopRender and before the bitmaps go back to
				// the cache.
				if (animation.renderCancelled)
				{
					//after being canceled, results are ignored
					return;
				}
				animation.stopRender();
				// Only status 0 merges pixels; any nonzero status is logged with the page title,
				// and the bitmaps are recycled in both cases.
				if (status == 0)
				{
					if (animation.renderBitmap != null && animation.maskBitmap != null)
					{
						animation.renderBitmap.combine((SOBitmap) bitmap, animation.maskBitmap);
					}
				}
				else
				{
					System.out.printf("render error %d for page %s\n", Integer.valueOf(status), ((SOPage) animation.mPage).getPageTitle());
				}
				//return bitmap pair to cache
				animation.bitmapCache.addToCache(animation.renderBitmap);
				animation.bitmapCache.addToCache(animation.maskBitmap);
				animation.renderBitmap = null;
				animation.maskBitmap = null;

				StaggeredGridPositionTracker staggeredgridpositiontracker = (StaggeredGridPositionTracker) payload;
				staggeredgridpositiontracker.progress(status);
			} 
			break;

			default:
			{
				//extract the bitmap data
				Bitmap bitmap1 = bitmap.getBitmap();
				FileBitmapOutputStream filebitmapoutputstream = new FileBitmapOutputStream((String) payload);
	
				try
				{
					// Android ignores the quality argument 80 for PNG, which is lossless.
					bitmap1.compress(android.graphics.Bitmap.CompressFormat.PNG, 80, filebitmapoutputstream);
					filebitmapoutputstream.close();
				} 
				catch (IOException ioexception1)
				{
					ioexception1.printStackTrace();
				}

				// The release steps run after the write whether or not it threw an IOException,
				// and each field is nulled even when it was already null.
				SODocSession soDocSession = (SODocSession) owner;

				ArDkRender ardkrender = soDocSession.thumbnailRender;
				if (ardkrender != null)
					ardkrender.destroy();
				soDocSession.thumbnailRender = null;	
	
				ArDkPage ardkpage = soDocSession.thumbnailPage;
				if (ardkpage != null)
					ardkpage.releasePage();
				soDocSession.thumbnailPage = null;
			}
			break;
		}
    }


}
