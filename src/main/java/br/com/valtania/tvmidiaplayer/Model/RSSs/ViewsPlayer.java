/*
 * Switches one screen between a still image and a video for each campaign media item, loading both
 * from the item's local file path. Images go through Picasso into the ImageView. Videos play in
 * one static ExoPlayer, built on the first video call, bound to the StyledPlayerView and reused
 * for later items. When a video ends, the player reports to the Reprodutor and advances, and when
 * it fails it deletes the local file and skips ahead. So setReprodutor must be called before any
 * video finishes or errors.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.valtania.tvmidiaplayer.Control.Reprodutor;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ViewsPlayer {

    MediaPlayer mediaPlayer;
    ImageView _imgPlayer;
    StyledPlayerView _videoPlayer;
    View _viewRss;
    View _viewDownload;
    Reprodutor reprodutor;
    SurfaceTexture surfaceTexture;
    /**
     * Tracked per instance while the player is static, so the first video shown by each new
     * instance builds a fresh ExoPlayer and replaces the shared reference.
     */
    boolean configured = false;

    private static ExoPlayer player;

    public ViewsRss viewsRss;

    public ViewsPlayer(ImageView _imgPlayer, StyledPlayerView _videoPlayer, View _viewRss, View _viewDownload) {
        this._imgPlayer = _imgPlayer;
        this._videoPlayer = _videoPlayer;
        this._viewRss = _viewRss;
        this._viewDownload = _viewDownload;
        viewsRss = new ViewsRss(this);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Any exception thrown while starting the Picasso load is swallowed, so a bad path never stops
     * the playlist.
     */
    public void exibirViewImagem(MidiaCampanha midia) {
        _videoPlayer.setVisibility(View.GONE);
        _imgPlayer.setVisibility(View.VISIBLE);

        try {
            Picasso.get().load(new File(midia.getMidia().getArquivoLocal())).into(_imgPlayer);
        } catch (Exception e) {
        }
    }

    public void exibirViewVideo(MidiaCampanha midia, Context context) {
        // The first call builds the player, which also starts this item through novoMediaPlayer.
        // Later calls only load the new item into the same player.
        if (!configured) {
            ConfigurarVideoView(context, midia);
            configured = true;
        } else {
            novoMediaPlayer(midia);
        }
        _videoPlayer.setVisibility(View.VISIBLE);
        _imgPlayer.setVisibility(View.GONE);
        // viewsRss is created in the constructor, so this field reference never meets a null
        // viewsRss.
        viewsRss._vvBgCafe.setVisibility(View.GONE);
    }

    private void ConfigurarVideoView(Context context, MidiaCampanha midia) {


        // ExoPlayer must be used from the thread whose looper it was built on, so this method and
        // every later player call need that same thread.
        player =new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The report is made before playNext so it describes the item that just finished,
                // not the next one.
                if(state==Player.STATE_ENDED){
                    reprodutor.geraRelatorio();
                    reprodutor.playNext();
                }
            }
        });

        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The context is cast to Activity here, so it must be an Activity or an error
                // raises ClassCastException. The toast is skipped while the activity is finishing.
                if (!((Activity) context).isFinishing()) {
                    Toast.makeText(context, "Falha ao reproduzir video", Toast.LENGTH_SHORT).show();
                }
                // remove o arquivo que falhou para que seja baixado novamente
                File arquivo = new File(reprodutor.getMidia().getMidia().getArquivoLocal());
                // The result of delete is ignored, and playback moves on whether or not the file
                // was removed.
                arquivo.delete();
                reprodutor.playNext(0);
            }
        });

        _videoPlayer.setPlayer(player);

        novoMediaPlayer(midia);
    }

    private void novoMediaPlayer(MidiaCampanha midia) {


        // The mute setting is read again for each video, so a change to it takes effect on the
        // next item. The fully qualified name is needed because ExoPlayer's Player is imported.
        if (br.com.valtania.tvmidiaplayer.Model.Player.playerPadrao.isDesativarSom())
            player.getAudioComponent().setVolume(0);
        else
            player.getAudioComponent().setVolume(1);


        MediaItem item = MediaItem.fromUri(Uri.parse(midia.getMidia().getArquivoLocal()));
        // setMediaItem replaces the previous item, and prepare must come before play for the new
        // source to load.
        player.setMediaItem(item);
        player.prepare();
        player.play();
    }

    public void destoryVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Videos play in the shared ExoPlayer; stopped, it frees its decoders and is prepared
        // again for the next video.
        if (player != null) {
            player.stop();
        }
    }

    public void set_viewRss(View _viewRss) {
        this._viewRss = _viewRss;
    }

    public View get_viewDownload() {
        return _viewDownload;
    }

    public void setReprodutor(Reprodutor reprodutor) {
        this.reprodutor = reprodutor;
    }

    /**
     * Videos play in the ExoPlayer, which answers only on its own (main) thread; asked from the
     * playlist's Timer thread, where no video is current, this stays false.
     */
    public boolean isPlaying() {
        if (mediaPlayer == null)
            return player != null && player.getApplicationLooper() == Looper.myLooper() && player.isPlaying();
        return mediaPlayer.isPlaying();
    }

    public StyledPlayerView get_videoPlayer() {
        return _videoPlayer;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * Replaces the static player for every instance, but does not bind it to the view or attach
     * the end and error listeners.
     */
    public void setPlayer(ExoPlayer player) {
        ViewsPlayer.player = player;
    }
}
