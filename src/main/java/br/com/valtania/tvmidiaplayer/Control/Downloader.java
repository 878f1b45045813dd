/*
 * Downloads a static queue of Midia items one at a time with PRDownloader into the app data
 * directory's temp folder. Each finished file is copied into the midias folder and its local path
 * recorded. The Midia is then inserted through LoginActivity.db.midiaDao(). iniciaDownload and the
 * download callbacks call each other in a loop: each success or failure removes or retries the
 * head item, then starts the next. When the queue is empty, the Reprodutor starts playing.
 * downloadList, isDownloading and tentativas are static and shared by every call; baixarLogo
 * separately fetches a logo file.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Model.Midia;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Downloader {
    /**
     * Set to true when a queue item is started and false when iniciaDownload finds the queue
     * empty.
     */
    static boolean isDownloading = false;
    /**
     * Processed from index 0; the head item is the one being downloaded.
     */
    static ArrayList<Midia> downloadList = new ArrayList<>();
    /**
     * Attempts for the current head item, reset when it succeeds or is dropped.
     */
    private static int tentativas = 0;
    /**
     * Example: failures 1 and 2 show "1/2" and "2/2" and retry; on the third failure tentativas is
     * 3, above 2, so the item is dropped. That makes three attempts in all.
     */
    private static final int max_tentativas = 2;

    /**
     * Matches by id, so another Midia object with the same id counts as queued.
     */
    static boolean isDownloading(Midia midia) {
        for (Midia m : downloadList) {
            if (m.getIdMidia() == midia.getIdMidia()) return true;
        }
        return false;
    }

    /**
     * Returns the text from the last dot of the whole URL, dot included, such as ".mp4"; with no
     * dot it returns "".
     */
    private static String getFileExtension(String url) {
        String extension = "";
        int i = url.lastIndexOf(".");
        if (i == -1) return extension;
        extension = url.substring(i);
        return extension;
    }

    /**
     * Every completion or error path eventually calls back here, so the queue drains one item at a
     * time until it is empty and playback starts.
     */
    static void iniciaDownload(Context context, Reprodutor reprodutor, TextView txtNomeMidia, ProgressBar progressBar) {
        try {

            if (!downloadList.isEmpty()) {
                // The file is built from the media id plus the URL extension, e.g. id 42 with
                // ".mp4" gives "temp/42.mp4".
                isDownloading = true;
                if (txtNomeMidia != null) {
                    txtNomeMidia.setText(downloadList.get(0).getDescricao());
                }

                baixar(downloadList.get(0), context, reprodutor, txtNomeMidia, progressBar);
            } else {
                isDownloading = false;
                reprodutor.startPlaying();
            }


        } catch (Exception e) {
            Toast.makeText(context, "erro: " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts this attempt before starting it, so the first failure reports tentativas as 1.
     */
    private static void baixar(Midia midia, Context context, Reprodutor reprodutor, TextView txtNomeMidia, ProgressBar progressBar) {
        try {

            tentativas++;
            PRDownloader.initialize(context);

            String extensao = getFileExtension(midia.getEndereco());

            String nomeTemp = midia.getIdMidia() + extensao;

            String path = context.getApplicationInfo().dataDir;

            File file = new File(path + "/temp");
            if (!file.exists()) {
                file.mkdir();
            }

            String caminhoTemp = path + "/temp/" + nomeTemp;

            file = new File(path + "/midias");
            if (!file.exists()) {
                file.mkdir();
            }

            // Keeps the last path segment of arquivo, cuts it at its first dot and adds the URL
            // extension. Example: "pasta\video.final.avi" with a ".mp4" URL gives "video.mp4".
            String nomeMidia = midia.getArquivo();
            nomeMidia = nomeMidia.replace("\\", "/");
            String aux[] = nomeMidia.split("/");
            String nomeAux = aux[aux.length - 1];
            String[] nomeAux2 = nomeAux.split("\\.");
            nomeMidia = nomeAux2[0];
            nomeMidia = nomeMidia + extensao;

            String caminhoMidia = path + "/midias/" + nomeMidia;

            PRDownloader.download(midia.getEndereco(), path + "/temp", nomeTemp)
                    .build()
                    .setOnProgressListener(downloadProgress -> {
                        long total = downloadProgress.totalBytes;
                        long current = downloadProgress.currentBytes;
                        // Integer percentage, e.g. 25 MB of 100 MB gives 25.
                        int progress = (int) ((current * 100) / total);
                        progressBar.setProgress(progress);
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // The copy and database insert run in the background; onPostExecute
                            // runs on the main thread.
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    try {
                                        // moveFile copies and leaves the temp file in place. A
                                        // failed copy or insert is swallowed, and the item is
                                        // still removed from the queue below.
                                        moveFile(new File(caminhoTemp), new File(caminhoMidia));
                                        midia.setArquivoLocal(caminhoMidia);
                                        LoginActivity.db.midiaDao().insert(midia);

                                    } catch (Exception e) {

                                    }
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    progressBar.setProgress(0);

                                    downloadList.remove(midia);

                                    // Reset before the next item's first attempt counts itself.
                                    tentativas = 0;

                                    // Starts the next item before refreshing playback; when the
                                    // queue is now empty, iniciaDownload itself also calls
                                    // startPlaying.
                                    iniciaDownload(context, reprodutor, txtNomeMidia, progressBar);

                                    reprodutor.startPlaying();

                                }
                            }.execute();
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            progressBar.setProgress(0);
                            // In both branches the same item, or the next one after a drop, is
                            // retried 3000 ms later on the main looper.
                            if (tentativas > max_tentativas) {
                                downloadList.remove(midia);
                                tentativas = 0;
                            } else {
                                // context must be an Activity here; the cast throws for any other
                                // Context.
                                if (!((Activity) context).isFinishing()) {
                                    Toast.makeText(context, "Falha ao realizar Download, tentativas: " + tentativas + "/" + max_tentativas, Toast.LENGTH_SHORT).show();
                                }
                            }
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iniciaDownload(context, reprodutor, txtNomeMidia, progressBar);
                                }
                            }, 3000);
                        }
                    });
        }catch (Exception e){
            // A failure before the download starts drops the item at once, whatever the attempt
            // count, and continues with the queue.
            downloadList.remove(midia);
            tentativas = 0;
            iniciaDownload(context, reprodutor, txtNomeMidia, progressBar);
            if (!((Activity) context).isFinishing()) {
                Toast.makeText(context, "Falha ao realizar Download, número maximo de tentativas atingido, Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * A single attempt with no retry: the logo goes to temp/logo plus extension, is copied to the
     * data directory root, then is passed to MainActivity.setDefaultLogo. Setup exceptions are
     * ignored.
     */
    public void baixarLogo(String urlLogo, Context context) {
        try {
            PRDownloader.initialize(context);

            String extensao = getFileExtension(urlLogo);

            String nomeTemp = "logo" + extensao;

            String path = context.getApplicationInfo().dataDir;

            File file = new File(path + "/temp");
            if (!file.exists()) {
                file.mkdir();
            }

            String caminhoTemp = path + "/temp/" + nomeTemp;

            String nomeLogo = "/logo" + extensao;

            String caminhoLogo = path + nomeLogo;

            PRDownloader.download(urlLogo, path + "/temp", nomeTemp)
                    .build()

                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    try {
                                        moveFile(new File(caminhoTemp), new File(caminhoLogo));

                                    } catch (Exception e) {

                                    }
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    // This runs even if the copy failed, so the toast and
                                    // setDefaultLogo may refer to a file that was not updated.
                                    if (!((Activity) context).isFinishing()) {
                                        Toast.makeText(context, "Download concluido: " + caminhoLogo, Toast.LENGTH_SHORT).show();
                                    }
                                    MainActivity.setDefaultLogo(context, caminhoLogo);
                                }
                            }.execute();
                        }

                        @Override
                        public void onError(com.downloader.Error error) {

                            if (!((Activity) context).isFinishing()) {

                                Toast.makeText(context, "Erro ao baixar logo", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Copies src to dst in one transferTo call, truncating dst first; src is not deleted. Closing
     * inChannel again in finally has no effect.
     */
    private static void moveFile(File src, File dst) throws IOException {

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel = new FileInputStream(src).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
        } finally {
            if (inChannel != null)
                inChannel.close();

            if (outChannel != null)
                outChannel.close();
        }
    }
}
