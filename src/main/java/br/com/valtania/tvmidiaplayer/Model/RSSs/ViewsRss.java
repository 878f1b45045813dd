/*
 * Fills and shows the feed panels inside a ViewsPlayer's _viewRss root, one panel per TIPO_
 * constant. The constructor finds every panel and child widget by id once. exibirViewRss then
 * reads the JSON cached in SharedPreferences for the media's feed type, parses it through
 * Util.getGson(), writes the values into the widgets, and makes both that panel and the root
 * visible. escondeRss hides every panel again. The Context passed to exibirViewRss is stored in a
 * field that every private cache reader uses, so the readers depend on that call having run first,
 * and text scaling lives in two static fields shared by all instances.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.R;
import br.com.valtania.tvmidiaplayer.Util.Util;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Apart from view references, viewsPlayer and the last Context, an instance keeps no state. Feed
 * data is read again from SharedPreferences on each exibirViewRss call, so nothing parsed survives
 * between calls.
 */
public class ViewsRss {
    /**
     * These strings are matched against getTipoRss() in exibirViewRss, and several also name the
     * cache. COTACAO_BOI, the five LOTERIA_ values and COTACAO_CAFE each serve as both the
     * SharedPreferences file name and the key inside it. CLIMA names only the file, and
     * NOTICIA_SAUDE is passed to getNoticia in place of a feed address.
     */
    public static final String TIPO_COTACAO_BOI = "COTACAO_BOI";
    public static final String TIPO_COTACAO = "COTACAO";
    public static final String TIPO_LOTERIA_MEGASENA = "LOTERIA_MEGASENA";
    public static final String TIPO_LOTERIA_LOTOMANIA = "LOTERIA_LOTOMANIA";
    public static final String TIPO_LOTERIA_LOTOFACIL = "LOTERIA_LOTOFACIL";
    public static final String TIPO_LOTERIA_DUPLASENA = "LOTERIA_DUPLASENA";
    public static final String TIPO_LOTERIA_QUINA = "LOTERIA_QUINA";
    public static final String TIPO_NOTICIA_G1_BRASIL = "NOTICIA_G1_BRASIL";
    public static final String TIPO_NOTICIA_UOL = "NOTICIA_UOL";
    public static final String TIPO_CLIMA = "CLIMA";
    public static final String TIPO_COTACAO_CAFE = "COTACAO_CAFE";
    public static final String TIPO_NOTICIA_SAUDE = "NOTICIA_SAUDE";

    /**
     * Multiplies the current pixel size of the scaled text views; for example, 1.5 turns a 40 px
     * title into 60 px. It is read only inside changeFonteSize, so a value set after the first
     * exibirViewRss call has no effect while fontSizeChanged stays true.
     */
    public static float FONT_SIZE = 1.0f;
    /**
     * Static, so every instance in the process shares it. Once any instance has scaled its text,
     * changeFonteSize does nothing for any instance until the flag is set back to false.
     */
    public static boolean fontSizeChanged = false;
    /**
     * Every findViewById in this class searches this root. exibirViewRss sets it to VISIBLE
     * whenever it shows a panel, and escondeRss leaves its visibility unchanged.
     */
    private final View _viewWithRss;
    /**
     * Owner of the root view. exibirViewRss also reaches through it to the player's reprodutor
     * when CLIMA data is missing, and to its _videoPlayer, which the COTACAO_CAFE case hides.
     */
    private ViewsPlayer viewsPlayer;
    /**
     * Panel containers, one per feed type. escondeRss sets all twelve to GONE, each exibirViewRss
     * case sets at most one of them to VISIBLE, and the public setters can replace them.
     */
    private View _viewRssCotacaoBoi;
    private View _viewRssCotacao;
    private View _viewRssMegaSena;
    private View _viewRssQuina;
    private View _viewRssLotomania;
    private View _viewRssDuplasena;
    private View _viewRssLotofacil;
    private View _viewRssG1;
    private View _viewRssUol;
    private View _viewRssClima;
    private View _viewRssCafe;
    private View _viewRssSaude;

    //Components RSS COTACAO
    private TextView _txtDolarCompra;
    private TextView _txtDolarVenda;
    private TextView _txtDataCotacao;
    private TextView _txtEuroCompra;
    private TextView _txtEuroVenda;
    private TextView _txtDataCotacaoEuro;

    //components RSS Cotacao Boi
    private TextView _txtNomeRegiaoBoi;
    private TextView _txtAvistaBoi;
    private TextView _txt30DiasBoi;
    private TextView _txtBaseBoi;
    private TextView _txtAvistaSenarBoi;
    private TextView _txt30DiasSenarBoi;

    //components RSS Mega-Sena
    private TextView _txtConcursoMegasena;
    private TextView _txtDataSorteioMegasena;
    private TextView _txtJogo1MegaSena;
    private TextView _txtJogo2MegaSena;
    private TextView _txtJogo3MegaSena;
    private TextView _txtJogo4MegaSena;
    private TextView _txtJogo5MegaSena;
    private TextView _txtJogo6MegaSena;
    private TextView _txtDataProximoSorteioMega;
    private TextView _txtPremioMegasena;

    private TextView _txtConcursoQuina;
    private TextView _txtDataSorteioQuina;
    private TextView _txtJogo1Quina;
    private TextView _txtJogo2Quina;
    private TextView _txtJogo3Quina;
    private TextView _txtJogo4Quina;
    private TextView _txtJogo5Quina;
    private TextView _txtDataProximoSorteioQuina;
    private TextView _txtPremioQuina;

    private TextView _txtConcursoLotomania;
    private TextView _txtDataSorteioLotomania;
    private TextView _txtJogo1Lotomania;
    private TextView _txtJogo2Lotomania;
    private TextView _txtJogo3Lotomania;
    private TextView _txtJogo4Lotomania;
    private TextView _txtJogo5Lotomania;
    private TextView _txtJogo6Lotomania;
    private TextView _txtJogo7Lotomania;
    private TextView _txtJogo8Lotomania;
    private TextView _txtJogo9Lotomania;
    private TextView _txtJogo10Lotomania;
    private TextView _txtJogo11Lotomania;
    private TextView _txtJogo12Lotomania;
    private TextView _txtJogo13Lotomania;
    private TextView _txtJogo14Lotomania;
    private TextView _txtJogo15Lotomania;
    private TextView _txtJogo16Lotomania;
    private TextView _txtJogo17Lotomania;
    private TextView _txtJogo18Lotomania;
    private TextView _txtJogo19Lotomania;
    private TextView _txtJogo20Lotomania;
    private TextView _txtDataProximoSorteioLotomania;
    private TextView _txtPremioLotomania;

    private TextView _txtConcursoDuplasena;
    private TextView _txtDataSorteioDuplasena;
    private TextView _txtJogo1Duplasena;
    private TextView _txtJogo2Duplasena;
    private TextView _txtJogo3Duplasena;
    private TextView _txtJogo4Duplasena;
    private TextView _txtJogo5Duplasena;
    private TextView _txtJogo6Duplasena;
    private TextView _txtDataProximoSorteioDuplasena;
    private TextView _txtPremioDuplasena;

    private TextView _txtConcursoLotofacil;
    private TextView _txtDataSorteioLotofacil;
    private TextView _txtJogo1Lotofacil;
    private TextView _txtJogo2Lotofacil;
    private TextView _txtJogo3Lotofacil;
    private TextView _txtJogo4Lotofacil;
    private TextView _txtJogo5Lotofacil;
    private TextView _txtJogo6Lotofacil;
    private TextView _txtJogo7Lotofacil;
    private TextView _txtJogo8Lotofacil;
    private TextView _txtJogo9Lotofacil;
    private TextView _txtJogo10Lotofacil;
    private TextView _txtJogo11Lotofacil;
    private TextView _txtJogo12Lotofacil;
    private TextView _txtJogo13Lotofacil;
    private TextView _txtJogo14Lotofacil;
    private TextView _txtJogo15Lotofacil;
    private TextView _txtDataProximoSorteioLotofacil;
    private TextView _txtPremioLotofacil;

    private TextView _txtCanalRssG1;
    private TextView _txtTitleRssG1;
    private ImageView _imgRssG1;

    private TextView _txtCanalUol;
    private TextView _txtTitleRssUol;
    private ImageView _imgRssUol;

    private TextView _txtClimaCidade;
    private TextView _txtClimaDataHoje;
    private TextView _txtClimaTempo;
    private TextView _txtClimaMinimaHoje;
    private TextView _txtClimaMaximaHoje;
    private TextView _txtClimaIuvHoje;
    private TextView _txtClimaMinima1;
    private TextView _txtClimaMaxima1;
    private TextView _txtClimaMinima2;
    private TextView _txtClimaMaxima2;
    private TextView _txtClimaMinima3;
    private TextView _txtClimaMaxima3;
    private TextView _txtClimaDiaSemana1;
    private TextView _txtClimaDiaSemana2;
    private ImageView _imgClimaHoje;
    private ImageView _imgClima1;
    private ImageView _imgClima2;
    private ImageView _imgClima3;

    /**
     * Background video of the COTACAO_CAFE panel. Unlike its neighbours it is package-private, and
     * loadViewCafe gives it an error listener.
     */
    VideoView _vvBgCafe;
    private TextView _txtRealCafe;
    private TextView _txtDolarCafe;
    private TextView _txtVarDiaCafe;
    private TextView _txtVarMesCafe;
    private TextView _txtDataCafe;
    /**
     * Title and body blocks of the NOTICIA_SAUDE panel, held separately so one fade-in animation
     * can be attached to both.
     */
    private View _viewRssSaudeTitle;
    private View _viewRssSaudeBody;
    private TextView _txtTitleRssSaude;
    private TextView _txtCanalSaude;
    private ImageView _imgRssSaude;
    /**
     * Assigned at the start of each exibirViewRss call and used by every cache reader and by the
     * café video path. It is null until the first call.
     */
    private Context context;

    /**
     * Requires viewsPlayer._viewRss to be inflated already. All lookups happen here, once, and
     * later calls reuse the stored references without searching again.
     */
    ViewsRss(ViewsPlayer viewsPlayer) {
        this.viewsPlayer = viewsPlayer;
        _viewWithRss = viewsPlayer._viewRss;

        // Each id must exist in the root layout. findViewById returns null for a missing id, and a
        // null panel fails only later, at its first setVisibility in escondeRss or exibirViewRss.
        _viewRssCotacaoBoi = _viewWithRss.findViewById(R.id._viewRssCotacaoBoi);
        _viewRssCotacao = _viewWithRss.findViewById(R.id._viewRssCotacao);
        _viewRssMegaSena = _viewWithRss.findViewById(R.id._viewRssMegaSena);
        _viewRssQuina = _viewWithRss.findViewById(R.id._viewRssQuina);
        _viewRssLotomania = _viewWithRss.findViewById(R.id._viewRssLotomania);
        _viewRssDuplasena = _viewWithRss.findViewById(R.id._viewRssDuplasena);
        _viewRssLotofacil = _viewWithRss.findViewById(R.id._viewRssLotofacil);
        _viewRssG1 = _viewWithRss.findViewById(R.id._viewRssG1);
        _viewRssUol = _viewWithRss.findViewById(R.id._viewRssUol);
        _viewRssClima = _viewWithRss.findViewById(R.id._viewRssClima);
        _viewRssCafe = _viewWithRss.findViewById(R.id._viewRssCafe);
        _viewRssSaude = _viewWithRss.findViewById(R.id._viewRssSaude);
        // Runs after the panels are assigned, but the child lookups search _viewWithRss directly
        // rather than the panels. Their ids must therefore be unique across the whole root,
        // because findViewById returns the first match in the tree.
        loadComponents();
    }

    /**
     * Fills every child widget field. Each helper assigns only its own fields, so the order of the
     * calls does not change the result.
     */
    private void loadComponents() {
        loadViewCotacao();
        loadViewCotacaoBoi();
        loadViewMegaSena();
        loadViewQuina();
        loadViewLotomania();
        loadViewDuplasena();
        loadViewLotofacil();
        loadViewG1();
        loadViewUol();
        loadViewClima();
        loadViewCafe();
        loadViewSaude();
    }

    /**
     * Scales the G1, UOL, café and CLIMA text views by FONT_SIZE. The new size is the current size
     * times the factor, so a second pass would compound it: with a factor of 1.5, 40 px becomes 60
     * px and then 90 px. The static flag lets the scaling run once per process. The LOTERIA_,
     * COTACAO, COTACAO_BOI and NOTICIA_SAUDE widgets keep their layout sizes.
     */
    private void changeFonteSize() {
        if (!fontSizeChanged) {

            // getTextSize() returns pixels, so the size is written back with COMPLEX_UNIT_PX. The
            // plain setTextSize(float) would read the pixel value as sp and enlarge it again on
            // screens with a density above 1.
            _txtCanalRssG1.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtCanalRssG1.getTextSize() * FONT_SIZE);
            _txtTitleRssG1.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtTitleRssG1.getTextSize() * FONT_SIZE);

            _txtCanalUol.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtCanalUol.getTextSize() * FONT_SIZE);
            _txtTitleRssUol.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtTitleRssUol.getTextSize() * FONT_SIZE);

            // The six café labels have no fields of their own, so they are looked up here inside
            // _viewRssCafe. A missing id gives null, and the setTextSize that follows throws
            // before the flag is set.
            TextView txtCafeLbl1 = _viewRssCafe.findViewById(R.id._txtCafeLbl1);
            TextView txtCafeLbl2 = _viewRssCafe.findViewById(R.id._txtCafeLbl2);
            TextView txtCafeLbl3 = _viewRssCafe.findViewById(R.id._txtCafeLbl3);
            TextView txtCafeLbl4 = _viewRssCafe.findViewById(R.id._txtCafeLbl4);
            TextView txtCafeLbl5 = _viewRssCafe.findViewById(R.id._txtCafeLbl5);
            TextView txtCafeLbl6 = _viewRssCafe.findViewById(R.id._txtCafeLbl6);

            txtCafeLbl1.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtCafeLbl1.getTextSize() * FONT_SIZE);
            txtCafeLbl2.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtCafeLbl2.getTextSize() * FONT_SIZE);
            txtCafeLbl3.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtCafeLbl3.getTextSize() * FONT_SIZE);
            txtCafeLbl4.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtCafeLbl4.getTextSize() * FONT_SIZE);
            txtCafeLbl5.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtCafeLbl5.getTextSize() * FONT_SIZE);
            txtCafeLbl6.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtCafeLbl6.getTextSize() * FONT_SIZE);

            _txtRealCafe.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtRealCafe.getTextSize() * FONT_SIZE);
            _txtDolarCafe.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtDolarCafe.getTextSize() * FONT_SIZE);
            _txtVarDiaCafe.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtVarDiaCafe.getTextSize() * FONT_SIZE);
            _txtVarMesCafe.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtVarMesCafe.getTextSize() * FONT_SIZE);
            _txtDataCafe.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtDataCafe.getTextSize() * FONT_SIZE);

            _txtClimaCidade.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaCidade.getTextSize() * FONT_SIZE);
            _txtClimaDataHoje.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaDataHoje.getTextSize() * FONT_SIZE);
            _txtClimaTempo.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaTempo.getTextSize() * FONT_SIZE);
            _txtClimaMinimaHoje.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMinimaHoje.getTextSize() * FONT_SIZE);
            _txtClimaMaximaHoje.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMaximaHoje.getTextSize() * FONT_SIZE);
            _txtClimaMinima1.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMinima1.getTextSize() * FONT_SIZE);
            _txtClimaMaxima1.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMaxima1.getTextSize() * FONT_SIZE);
            _txtClimaMinima2.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMinima2.getTextSize() * FONT_SIZE);
            _txtClimaMaxima2.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMaxima2.getTextSize() * FONT_SIZE);
            _txtClimaMinima3.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMinima3.getTextSize() * FONT_SIZE);
            _txtClimaMaxima3.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaMaxima3.getTextSize() * FONT_SIZE);
            _txtClimaDiaSemana1.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaDiaSemana1.getTextSize() * FONT_SIZE);
            _txtClimaDiaSemana2.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaDiaSemana2.getTextSize() * FONT_SIZE);
            _txtClimaIuvHoje.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtClimaIuvHoje.getTextSize() * FONT_SIZE);

            // The UV label of the CLIMA panel has no field either, so it is also looked up at
            // scaling time.
            TextView lblIndiceUv = _viewRssClima.findViewById(R.id._lblIndiceUv);
            lblIndiceUv.setTextSize(TypedValue.COMPLEX_UNIT_PX, lblIndiceUv.getTextSize() * FONT_SIZE);

            // Set last, after every view above has been resized.
            fontSizeChanged = true;
        }
    }

    /**
     * Dollar and euro widgets sit in the same COTACAO panel. exibirViewRss fills each buy, sell
     * and date trio on its own, depending on whether that currency was read.
     */
    private void loadViewCotacao() {
        _txtDolarCompra = _viewWithRss.findViewById(R.id._txtDolarCompra);
        _txtDolarVenda = _viewWithRss.findViewById(R.id._txtDolarVenda);
        _txtDataCotacao = _viewWithRss.findViewById(R.id._txtDataCotacao);

        _txtEuroCompra = _viewWithRss.findViewById(R.id._txtEuroCompra);
        _txtEuroVenda = _viewWithRss.findViewById(R.id._txtEuroVenda);
        _txtDataCotacaoEuro = _viewWithRss.findViewById(R.id._txtDataCotacaoEuro);
    }

    /**
     * Six COTACAO_BOI widgets. When filled, the four money fields get an "R$ " prefix, while the
     * region name and base text are shown as read.
     */
    private void loadViewCotacaoBoi() {
        _txtNomeRegiaoBoi = _viewWithRss.findViewById(R.id._txtNomeRegiaoBoi);
        _txtAvistaBoi = _viewWithRss.findViewById(R.id._txtAvistaBoi);
        _txt30DiasBoi = _viewWithRss.findViewById(R.id._txt30DiasBoi);
        _txtBaseBoi = _viewWithRss.findViewById(R.id._txtBaseBoi);
        _txtAvistaSenarBoi = _viewWithRss.findViewById(R.id._txtAvistaSenarBoi);
        _txt30DiasSenarBoi = _viewWithRss.findViewById(R.id._txt30DiasSenarBoi);
    }

    /**
     * Six number widgets, matched to getJogos() indexes 0 to 5, plus contest number, draw date,
     * next draw date and prize.
     */
    private void loadViewMegaSena() {
        _txtConcursoMegasena = _viewWithRss.findViewById(R.id._txtConcursoMegasena);
        _txtDataSorteioMegasena = _viewWithRss.findViewById(R.id._txtDataSorteioMegasena);
        _txtJogo1MegaSena = _viewWithRss.findViewById(R.id._txtJogo1MegaSena);
        _txtJogo2MegaSena = _viewWithRss.findViewById(R.id._txtJogo2MegaSena);
        _txtJogo3MegaSena = _viewWithRss.findViewById(R.id._txtJogo3MegaSena);
        _txtJogo4MegaSena = _viewWithRss.findViewById(R.id._txtJogo4MegaSena);
        _txtJogo5MegaSena = _viewWithRss.findViewById(R.id._txtJogo5MegaSena);
        _txtJogo6MegaSena = _viewWithRss.findViewById(R.id._txtJogo6MegaSena);
        _txtDataProximoSorteioMega = _viewWithRss.findViewById(R.id._txtDataProximoSorteioMega);
        _txtPremioMegasena = _viewWithRss.findViewById(R.id._txtPremioMegasena);
    }

    /**
     * QUINA has five number widgets, matched to getJogos() indexes 0 to 4.
     */
    private void loadViewQuina() {
        _txtConcursoQuina = _viewWithRss.findViewById(R.id._txtConcursoQuina);
        _txtDataSorteioQuina = _viewWithRss.findViewById(R.id._txtDataSorteioQuina);
        _txtJogo1Quina = _viewWithRss.findViewById(R.id._txtJogo1Quina);
        _txtJogo2Quina = _viewWithRss.findViewById(R.id._txtJogo2Quina);
        _txtJogo3Quina = _viewWithRss.findViewById(R.id._txtJogo3Quina);
        _txtJogo4Quina = _viewWithRss.findViewById(R.id._txtJogo4Quina);
        _txtJogo5Quina = _viewWithRss.findViewById(R.id._txtJogo5Quina);
        _txtDataProximoSorteioQuina = _viewWithRss.findViewById(R.id._txtDataProximoSorteioQuina);
        _txtPremioQuina = _viewWithRss.findViewById(R.id._txtPremioQuina);
    }

    /**
     * LOTOMANIA has twenty number widgets, matched to getJogos() indexes 0 to 19.
     */
    private void loadViewLotomania() {
        _txtConcursoLotomania = _viewWithRss.findViewById(R.id._txtConcursoLotomania);
        _txtDataSorteioLotomania = _viewWithRss.findViewById(R.id._txtDataSorteioLotomania);
        _txtJogo1Lotomania = _viewWithRss.findViewById(R.id._txtJogo1Lotomania);
        _txtJogo2Lotomania = _viewWithRss.findViewById(R.id._txtJogo2Lotomania);
        _txtJogo3Lotomania = _viewWithRss.findViewById(R.id._txtJogo3Lotomania);
        _txtJogo4Lotomania = _viewWithRss.findViewById(R.id._txtJogo4Lotomania);
        _txtJogo5Lotomania = _viewWithRss.findViewById(R.id._txtJogo5Lotomania);
        _txtJogo6Lotomania = _viewWithRss.findViewById(R.id._txtJogo6Lotomania);
        _txtJogo7Lotomania = _viewWithRss.findViewById(R.id._txtJogo7Lotomania);
        _txtJogo8Lotomania = _viewWithRss.findViewById(R.id._txtJogo8Lotomania);
        _txtJogo9Lotomania = _viewWithRss.findViewById(R.id._txtJogo9Lotomania);
        _txtJogo10Lotomania = _viewWithRss.findViewById(R.id._txtJogo10Lotomania);
        _txtJogo11Lotomania = _viewWithRss.findViewById(R.id._txtJogo11Lotomania);
        _txtJogo12Lotomania = _viewWithRss.findViewById(R.id._txtJogo12Lotomania);
        _txtJogo13Lotomania = _viewWithRss.findViewById(R.id._txtJogo13Lotomania);
        _txtJogo14Lotomania = _viewWithRss.findViewById(R.id._txtJogo14Lotomania);
        _txtJogo15Lotomania = _viewWithRss.findViewById(R.id._txtJogo15Lotomania);
        _txtJogo16Lotomania = _viewWithRss.findViewById(R.id._txtJogo16Lotomania);
        _txtJogo17Lotomania = _viewWithRss.findViewById(R.id._txtJogo17Lotomania);
        _txtJogo18Lotomania = _viewWithRss.findViewById(R.id._txtJogo18Lotomania);
        _txtJogo19Lotomania = _viewWithRss.findViewById(R.id._txtJogo19Lotomania);
        _txtJogo20Lotomania = _viewWithRss.findViewById(R.id._txtJogo20Lotomania);
        _txtDataProximoSorteioLotomania = _viewWithRss.findViewById(R.id._txtDataProximoSorteioLotomania);
        _txtPremioLotomania = _viewWithRss.findViewById(R.id._txtPremioLotomania);
    }

    /**
     * DUPLASENA has six number widgets, filled from getJogos() indexes 0 to 5. Any later entries
     * in the array are not shown.
     */
    private void loadViewDuplasena() {
        _txtConcursoDuplasena = _viewWithRss.findViewById(R.id._txtConcursoDuplasena);
        _txtDataSorteioDuplasena = _viewWithRss.findViewById(R.id._txtDataSorteioDuplasena);
        _txtJogo1Duplasena = _viewWithRss.findViewById(R.id._txtJogo1Duplasena);
        _txtJogo2Duplasena = _viewWithRss.findViewById(R.id._txtJogo2Duplasena);
        _txtJogo3Duplasena = _viewWithRss.findViewById(R.id._txtJogo3Duplasena);
        _txtJogo4Duplasena = _viewWithRss.findViewById(R.id._txtJogo4Duplasena);
        _txtJogo5Duplasena = _viewWithRss.findViewById(R.id._txtJogo5Duplasena);
        _txtJogo6Duplasena = _viewWithRss.findViewById(R.id._txtJogo6Duplasena);
        _txtDataProximoSorteioDuplasena = _viewWithRss.findViewById(R.id._txtDataProximoSorteioDuplasena);
        _txtPremioDuplasena = _viewWithRss.findViewById(R.id._txtPremioDuplasena);
    }

    /**
     * LOTOFACIL has fifteen number widgets, matched to getJogos() indexes 0 to 14.
     */
    private void loadViewLotofacil() {
        _txtConcursoLotofacil = _viewWithRss.findViewById(R.id._txtConcursoLotofacil);
        _txtDataSorteioLotofacil = _viewWithRss.findViewById(R.id._txtDataSorteioLotofacil);
        _txtJogo1Lotofacil = _viewWithRss.findViewById(R.id._txtJogo1Lotofacil);
        _txtJogo2Lotofacil = _viewWithRss.findViewById(R.id._txtJogo2Lotofacil);
        _txtJogo3Lotofacil = _viewWithRss.findViewById(R.id._txtJogo3Lotofacil);
        _txtJogo4Lotofacil = _viewWithRss.findViewById(R.id._txtJogo4Lotofacil);
        _txtJogo5Lotofacil = _viewWithRss.findViewById(R.id._txtJogo5Lotofacil);
        _txtJogo6Lotofacil = _viewWithRss.findViewById(R.id._txtJogo6Lotofacil);
        _txtJogo7Lotofacil = _viewWithRss.findViewById(R.id._txtJogo7Lotofacil);
        _txtJogo8Lotofacil = _viewWithRss.findViewById(R.id._txtJogo8Lotofacil);
        _txtJogo9Lotofacil = _viewWithRss.findViewById(R.id._txtJogo9Lotofacil);
        _txtJogo10Lotofacil = _viewWithRss.findViewById(R.id._txtJogo10Lotofacil);
        _txtJogo11Lotofacil = _viewWithRss.findViewById(R.id._txtJogo11Lotofacil);
        _txtJogo12Lotofacil = _viewWithRss.findViewById(R.id._txtJogo12Lotofacil);
        _txtJogo13Lotofacil = _viewWithRss.findViewById(R.id._txtJogo13Lotofacil);
        _txtJogo14Lotofacil = _viewWithRss.findViewById(R.id._txtJogo14Lotofacil);
        _txtJogo15Lotofacil = _viewWithRss.findViewById(R.id._txtJogo15Lotofacil);
        _txtDataProximoSorteioLotofacil = _viewWithRss.findViewById(R.id._txtDataProximoSorteioLotofacil);
        _txtPremioLotofacil = _viewWithRss.findViewById(R.id._txtPremioLotofacil);
    }

    /**
     * G1 panel widgets: channel label, title and image. exibirViewRss hides the channel label for
     * any item without a channel.
     */
    private void loadViewG1() {
        _txtCanalRssG1 = _viewWithRss.findViewById(R.id._txtCanalRssG1);
        _txtTitleRssG1 = _viewWithRss.findViewById(R.id._txtTitleRssG1);
        _imgRssG1 = _viewWithRss.findViewById(R.id._imgRssG1);
    }

    /**
     * CLIMA widgets. For today there are city, date, description, icon, minimum, maximum and UV
     * value; each of three further slots has a minimum, maximum and icon; and there are two
     * weekday labels.
     */
    private void loadViewClima() {
        _txtClimaCidade = _viewWithRss.findViewById(R.id._txtClimaCidade);
        _txtClimaDataHoje = _viewWithRss.findViewById(R.id._txtClimaDataHoje);
        _txtClimaTempo = _viewWithRss.findViewById(R.id._txtClimaTempo);
        _txtClimaMinimaHoje = _viewWithRss.findViewById(R.id._txtClimaMinimaHoje);
        _txtClimaMaximaHoje = _viewWithRss.findViewById(R.id._txtClimaMaximaHoje);
        _txtClimaMinima1 = _viewWithRss.findViewById(R.id._txtClimaMinima1);
        _txtClimaMaxima1 = _viewWithRss.findViewById(R.id._txtClimaMaxima1);
        _txtClimaMinima2 = _viewWithRss.findViewById(R.id._txtClimaMinima2);
        _txtClimaMaxima2 = _viewWithRss.findViewById(R.id._txtClimaMaxima2);
        _txtClimaMinima3 = _viewWithRss.findViewById(R.id._txtClimaMinima3);
        _txtClimaMaxima3 = _viewWithRss.findViewById(R.id._txtClimaMaxima3);
        _txtClimaDiaSemana1 = _viewWithRss.findViewById(R.id._txtClimaDiaSemana1);
        _txtClimaDiaSemana2 = _viewWithRss.findViewById(R.id._txtClimaDiaSemana2);
        _txtClimaIuvHoje = _viewWithRss.findViewById(R.id._txtClimaIuvHoje);
        _imgClimaHoje = _viewWithRss.findViewById(R.id._imgClimaHoje);
        _imgClima1 = _viewWithRss.findViewById(R.id._imgClima1);
        _imgClima2 = _viewWithRss.findViewById(R.id._imgClima2);
        _imgClima3 = _viewWithRss.findViewById(R.id._imgClima3);
    }

    /**
     * The UOL panel has the same three widgets as the G1 panel: channel, title and image.
     */
    private void loadViewUol() {
        _txtCanalUol = _viewWithRss.findViewById(R.id._txtCanalUol);
        _txtTitleRssUol = _viewWithRss.findViewById(R.id._txtTitleRssUol);
        _imgRssUol = _viewWithRss.findViewById(R.id._imgRssUol);
    }

    /**
     * NOTICIA_SAUDE widgets, plus the title and body containers that receive the fade-in
     * animation.
     */
    private void loadViewSaude() {
        _txtTitleRssSaude = _viewWithRss.findViewById(R.id._txtTitleRssSaude);
        _txtCanalSaude = _viewWithRss.findViewById(R.id._txtCanalSaude);
        _imgRssSaude = _viewWithRss.findViewById(R.id._imgRssSaude);
        _viewRssSaudeTitle = _viewWithRss.findViewById(R.id._viewRssSaudeTitle);
        _viewRssSaudeBody = _viewWithRss.findViewById(R.id._viewRssSaudeBody);
    }

    /**
     * The video error listener is installed here, once, so it is already in place before any
     * setVideoURI call in exibirViewRss.
     */
    private void loadViewCafe() {
        _vvBgCafe = _viewWithRss.findViewById(R.id._vvBgCafe);
        _txtRealCafe = _viewWithRss.findViewById(R.id._txtRealCafe);
        _txtDolarCafe = _viewWithRss.findViewById(R.id._txtDolarCafe);
        _txtVarDiaCafe = _viewWithRss.findViewById(R.id._txtVarDiaCafe);
        _txtVarMesCafe = _viewWithRss.findViewById(R.id._txtVarMesCafe);
        _txtDataCafe = _viewWithRss.findViewById(R.id._txtDataCafe);
        // Returning true reports every playback error as handled, so VideoView shows no error
        // dialog of its own. An error before preparation leaves _frameCafe at the alpha 0 set in
        // exibirViewRss.
        _vvBgCafe.setOnErrorListener((mediaPlayer, i, i1) -> true);
    }


    /**
     * Sets all twelve panels to GONE. It does not touch _viewWithRss or _vvBgCafe, and it does not
     * restore the player's _videoPlayer that the COTACAO_CAFE case hid.
     */
    public void escondeRss() {
        _viewRssCotacaoBoi.setVisibility(View.GONE);
        _viewRssCotacao.setVisibility(View.GONE);
        _viewRssMegaSena.setVisibility(View.GONE);
        _viewRssQuina.setVisibility(View.GONE);
        _viewRssLotomania.setVisibility(View.GONE);
        _viewRssDuplasena.setVisibility(View.GONE);
        _viewRssLotofacil.setVisibility(View.GONE);
        _viewRssG1.setVisibility(View.GONE);
        _viewRssUol.setVisibility(View.GONE);
        _viewRssSaude.setVisibility(View.GONE);
        _viewRssClima.setVisibility(View.GONE);
        _viewRssCafe.setVisibility(View.GONE);
    }

    /**
     * These getters and setters expose the panel containers. After a panel is replaced, escondeRss
     * and exibirViewRss toggle the new one, while the widgets filled are still those found in
     * _viewWithRss at construction.
     */
    public View get_viewRssCotacaoBoi() {
        return _viewRssCotacaoBoi;
    }

    /**
     * Accepts any View, including null. A null panel makes the next escondeRss call throw a
     * NullPointerException.
     */
    public void set_viewRssCotacaoBoi(View _viewRssCotacaoBoi) {
        this._viewRssCotacaoBoi = _viewRssCotacaoBoi;
    }

    public View get_viewRssCotacao() {
        return _viewRssCotacao;
    }

    public void set_viewRssCotacao(View _viewRssCotacao) {
        this._viewRssCotacao = _viewRssCotacao;
    }

    public View get_viewRssMegaSena() {
        return _viewRssMegaSena;
    }

    public void set_viewRssMegaSena(View _viewRssMegaSena) {
        this._viewRssMegaSena = _viewRssMegaSena;
    }

    public View get_viewRssQuina() {
        return _viewRssQuina;
    }

    public void set_viewRssQuina(View _viewRssQuina) {
        this._viewRssQuina = _viewRssQuina;
    }

    public View get_viewRssLotomania() {
        return _viewRssLotomania;
    }

    public void set_viewRssLotomania(View _viewRssLotomania) {
        this._viewRssLotomania = _viewRssLotomania;
    }

    public View get_viewRssDuplasena() {
        return _viewRssDuplasena;
    }

    public void set_viewRssDuplasena(View _viewRssDuplasena) {
        this._viewRssDuplasena = _viewRssDuplasena;
    }

    public View get_viewRssLotofacil() {
        return _viewRssLotofacil;
    }

    public void set_viewRssLotofacil(View _viewRssLotofacil) {
        this._viewRssLotofacil = _viewRssLotofacil;
    }

    public View get_viewRssG1() {
        return _viewRssG1;
    }

    public void set_viewRssG1(View _viewRssG1) {
        this._viewRssG1 = _viewRssG1;
    }

    public View get_viewRssUol() {
        return _viewRssUol;
    }

    public void set_viewRssUol(View _viewRssUol) {
        this._viewRssUol = _viewRssUol;
    }

    public View get_viewRssClima() {
        return _viewRssClima;
    }

    public void set_viewRssClima(View _viewRssClima) {
        this._viewRssClima = _viewRssClima;
    }

    public View get_viewRssCafe() {
        return _viewRssCafe;
    }

    public void set_viewRssCafe(View _viewRssCafe) {
        this._viewRssCafe = _viewRssCafe;
    }

    public View get_viewRssSaude() {
        return _viewRssSaude;
    }

    public void set_viewRssSaude(View _viewRssSaude) {
        this._viewRssSaude = _viewRssSaude;
    }

    /**
     * Shows the panel for midia's feed type. Each case reads its own cache and fills the widgets,
     * then sets the panel and the root to VISIBLE. When the cache reader returns null, the case
     * leaves the visibility as it was, except CLIMA, which skips to the next media. No panel is
     * hidden here, so a panel shown by an earlier call stays visible unless escondeRss runs in
     * between.
     */
    public void exibirViewRss(MidiaCampanha midia, Context context) {
        // Called before context is stored because it touches only views. On the first call in the
        // process it scales the text once.
        changeFonteSize();
        // Must be assigned before the switch, because every cache reader below calls
        // context.getSharedPreferences. A null context would be caught inside those readers and
        // reported as missing data.
        this.context = context;
        // A null getTipoRss() makes the String switch throw a NullPointerException. A value that
        // matches no constant falls through and shows nothing.
        switch (midia.getMidia().getTipoRss()) {
            case TIPO_COTACAO_BOI:
                // COTACAO_BOI reads a single object. When it is missing, the panel and the root
                // keep their current visibility.
                RssCotacaoBoi rssCotacaoBoi = getCotacaoBoi();
                if (rssCotacaoBoi != null) {
                    _txtNomeRegiaoBoi.setText(rssCotacaoBoi.getRegiao());
                    _txtAvistaBoi.setText("R$ " + rssCotacaoBoi.getAvista());
                    _txt30DiasBoi.setText("R$ " + rssCotacaoBoi.getTrintaDias());
                    _txtBaseBoi.setText(rssCotacaoBoi.getBaseVariacao());
                    _txtAvistaSenarBoi.setText("R$ " + rssCotacaoBoi.getAvistaSenar());
                    _txt30DiasSenarBoi.setText("R$ " + rssCotacaoBoi.getTrintaDiasSenar());
                    _viewRssCotacaoBoi.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_COTACAO:
                // Dollar and euro are cached under their own keys, and either may be missing.
                RssCotacao rssDolar = getCotacao("dolar");
                RssCotacao rssEuro = getCotacao("euro");
                if (rssDolar != null) {
                    _txtDolarCompra.setText("R$ " + rssDolar.getCompra());
                    _txtDolarVenda.setText("R$ " + rssDolar.getVenda());
                    _txtDataCotacao.setText(rssDolar.getData());
                }
                if (rssEuro != null) {
                    _txtEuroCompra.setText("R$ " + rssEuro.getCompra());
                    _txtEuroVenda.setText("R$ " + rssEuro.getVenda());
                    _txtDataCotacaoEuro.setText(rssEuro.getData());
                }
                // The panel is shown when at least one currency was read. A missing currency keeps
                // whatever text its widgets already held, such as values from an earlier call.
                if (rssDolar != null || rssEuro != null) {
                    _viewRssCotacao.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_LOTERIA_MEGASENA:
                // The five LOTERIA_ cases differ only in the constant passed to getLoteria and in
                // how many numbers they show. Each constant names both the cache file and the key.
                RssLoteria rssLoteriaMegasena = getLoteria(TIPO_LOTERIA_MEGASENA);
                if (rssLoteriaMegasena != null) {
                    _txtConcursoMegasena.setText(rssLoteriaMegasena.getNumeroConcurso());
                    _txtDataSorteioMegasena.setText(rssLoteriaMegasena.getDataSorteio());
                    // getJogos() must hold at least six entries here. A shorter array throws
                    // ArrayIndexOutOfBoundsException, which this method does not catch, after the
                    // widgets above have already changed.
                    _txtJogo1MegaSena.setText(rssLoteriaMegasena.getJogos()[0]);
                    _txtJogo2MegaSena.setText(rssLoteriaMegasena.getJogos()[1]);
                    _txtJogo3MegaSena.setText(rssLoteriaMegasena.getJogos()[2]);
                    _txtJogo4MegaSena.setText(rssLoteriaMegasena.getJogos()[3]);
                    _txtJogo5MegaSena.setText(rssLoteriaMegasena.getJogos()[4]);
                    _txtJogo6MegaSena.setText(rssLoteriaMegasena.getJogos()[5]);
                    _txtDataProximoSorteioMega.setText(rssLoteriaMegasena.getDataProximoSorteio());
                    _txtPremioMegasena.setText("R$ " + rssLoteriaMegasena.getValorPremio());
                    _viewRssMegaSena.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_LOTERIA_QUINA:
                // QUINA needs at least five entries in getJogos().
                RssLoteria rssLoteriaQuina = getLoteria(TIPO_LOTERIA_QUINA);
                if (rssLoteriaQuina != null) {
                    _txtConcursoQuina.setText(rssLoteriaQuina.getNumeroConcurso());
                    _txtDataSorteioQuina.setText(rssLoteriaQuina.getDataSorteio());
                    _txtJogo1Quina.setText(rssLoteriaQuina.getJogos()[0]);
                    _txtJogo2Quina.setText(rssLoteriaQuina.getJogos()[1]);
                    _txtJogo3Quina.setText(rssLoteriaQuina.getJogos()[2]);
                    _txtJogo4Quina.setText(rssLoteriaQuina.getJogos()[3]);
                    _txtJogo5Quina.setText(rssLoteriaQuina.getJogos()[4]);
                    _txtDataProximoSorteioQuina.setText(rssLoteriaQuina.getDataProximoSorteio());
                    _txtPremioQuina.setText("R$ " + rssLoteriaQuina.getValorPremio());
                    _viewRssQuina.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_LOTERIA_DUPLASENA:
                // DUPLASENA reads entries 0 to 5 of getJogos() and needs at least six.
                RssLoteria rssLoteriaDuplaSena = getLoteria(TIPO_LOTERIA_DUPLASENA);
                if (rssLoteriaDuplaSena != null) {
                    _txtConcursoDuplasena.setText(rssLoteriaDuplaSena.getNumeroConcurso());
                    _txtDataSorteioDuplasena.setText(rssLoteriaDuplaSena.getDataSorteio());
                    _txtJogo1Duplasena.setText(rssLoteriaDuplaSena.getJogos()[0]);
                    _txtJogo2Duplasena.setText(rssLoteriaDuplaSena.getJogos()[1]);
                    _txtJogo3Duplasena.setText(rssLoteriaDuplaSena.getJogos()[2]);
                    _txtJogo4Duplasena.setText(rssLoteriaDuplaSena.getJogos()[3]);
                    _txtJogo5Duplasena.setText(rssLoteriaDuplaSena.getJogos()[4]);
                    _txtJogo6Duplasena.setText(rssLoteriaDuplaSena.getJogos()[5]);
                    _txtDataProximoSorteioDuplasena.setText(rssLoteriaDuplaSena.getDataProximoSorteio());
                    _txtPremioDuplasena.setText("R$ " + rssLoteriaDuplaSena.getValorPremio());
                    _viewRssDuplasena.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_LOTERIA_LOTOFACIL:
                // LOTOFACIL needs at least fifteen entries in getJogos(), one per widget.
                RssLoteria rssLoteriaLotofacil = getLoteria(TIPO_LOTERIA_LOTOFACIL);
                if (rssLoteriaLotofacil != null) {
                    _txtConcursoLotofacil.setText(rssLoteriaLotofacil.getNumeroConcurso());
                    _txtDataSorteioLotofacil.setText(rssLoteriaLotofacil.getDataSorteio());
                    _txtJogo1Lotofacil.setText(rssLoteriaLotofacil.getJogos()[0]);
                    _txtJogo2Lotofacil.setText(rssLoteriaLotofacil.getJogos()[1]);
                    _txtJogo3Lotofacil.setText(rssLoteriaLotofacil.getJogos()[2]);
                    _txtJogo4Lotofacil.setText(rssLoteriaLotofacil.getJogos()[3]);
                    _txtJogo5Lotofacil.setText(rssLoteriaLotofacil.getJogos()[4]);
                    _txtJogo6Lotofacil.setText(rssLoteriaLotofacil.getJogos()[5]);
                    _txtJogo7Lotofacil.setText(rssLoteriaLotofacil.getJogos()[6]);
                    _txtJogo8Lotofacil.setText(rssLoteriaLotofacil.getJogos()[7]);
                    _txtJogo9Lotofacil.setText(rssLoteriaLotofacil.getJogos()[8]);
                    _txtJogo10Lotofacil.setText(rssLoteriaLotofacil.getJogos()[9]);
                    _txtJogo11Lotofacil.setText(rssLoteriaLotofacil.getJogos()[10]);
                    _txtJogo12Lotofacil.setText(rssLoteriaLotofacil.getJogos()[11]);
                    _txtJogo13Lotofacil.setText(rssLoteriaLotofacil.getJogos()[12]);
                    _txtJogo14Lotofacil.setText(rssLoteriaLotofacil.getJogos()[13]);
                    _txtJogo15Lotofacil.setText(rssLoteriaLotofacil.getJogos()[14]);
                    _txtDataProximoSorteioLotofacil.setText(rssLoteriaLotofacil.getDataProximoSorteio());
                    _txtPremioLotofacil.setText("R$ " + rssLoteriaLotofacil.getValorPremio());
                    _viewRssLotofacil.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_LOTERIA_LOTOMANIA:
                // LOTOMANIA needs at least twenty entries in getJogos(); entry 19 goes to the
                // twentieth widget.
                RssLoteria rssLoteriaLotomania = getLoteria(TIPO_LOTERIA_LOTOMANIA);
                if (rssLoteriaLotomania != null) {
                    _txtConcursoLotomania.setText(rssLoteriaLotomania.getNumeroConcurso());
                    _txtDataSorteioLotomania.setText(rssLoteriaLotomania.getDataSorteio());
                    _txtJogo1Lotomania.setText(rssLoteriaLotomania.getJogos()[0]);
                    _txtJogo2Lotomania.setText(rssLoteriaLotomania.getJogos()[1]);
                    _txtJogo3Lotomania.setText(rssLoteriaLotomania.getJogos()[2]);
                    _txtJogo4Lotomania.setText(rssLoteriaLotomania.getJogos()[3]);
                    _txtJogo5Lotomania.setText(rssLoteriaLotomania.getJogos()[4]);
                    _txtJogo6Lotomania.setText(rssLoteriaLotomania.getJogos()[5]);
                    _txtJogo7Lotomania.setText(rssLoteriaLotomania.getJogos()[6]);
                    _txtJogo8Lotomania.setText(rssLoteriaLotomania.getJogos()[7]);
                    _txtJogo9Lotomania.setText(rssLoteriaLotomania.getJogos()[8]);
                    _txtJogo10Lotomania.setText(rssLoteriaLotomania.getJogos()[9]);
                    _txtJogo11Lotomania.setText(rssLoteriaLotomania.getJogos()[10]);
                    _txtJogo12Lotomania.setText(rssLoteriaLotomania.getJogos()[11]);
                    _txtJogo13Lotomania.setText(rssLoteriaLotomania.getJogos()[12]);
                    _txtJogo14Lotomania.setText(rssLoteriaLotomania.getJogos()[13]);
                    _txtJogo15Lotomania.setText(rssLoteriaLotomania.getJogos()[14]);
                    _txtJogo16Lotomania.setText(rssLoteriaLotomania.getJogos()[15]);
                    _txtJogo17Lotomania.setText(rssLoteriaLotomania.getJogos()[16]);
                    _txtJogo18Lotomania.setText(rssLoteriaLotomania.getJogos()[17]);
                    _txtJogo19Lotomania.setText(rssLoteriaLotomania.getJogos()[18]);
                    _txtJogo20Lotomania.setText(rssLoteriaLotomania.getJogos()[19]);
                    _txtDataProximoSorteioLotomania.setText(rssLoteriaLotomania.getDataProximoSorteio());
                    _txtPremioLotomania.setText("R$ " + rssLoteriaLotomania.getValorPremio());
                    _viewRssLotomania.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_NOTICIA_G1_BRASIL:
                // News is looked up by the media's address, not by the type constant. Different
                // addresses of the same type therefore keep separate caches and separate rotation
                // positions.
                RssNoticia rssG1 = getNoticia(midia.getMidia().getEndereco());
                if (rssG1 != null) {
                    // A null or empty channel hides the label. Because the widget is reused
                    // between items, a non-empty channel has to set it VISIBLE again, which is why
                    // both branches set visibility.
                    if(rssG1.getCanal() == null){
                        _txtCanalRssG1.setVisibility(View.GONE);
                    } else {
                        if (!rssG1.getCanal().equals("")) {
                            _txtCanalRssG1.setVisibility(View.VISIBLE);
                            _txtCanalRssG1.setText(rssG1.getCanal());
                        } else {
                            _txtCanalRssG1.setVisibility(View.GONE);
                        }
                    }

                    _txtTitleRssG1.setText(rssG1.getTitulo());
                    // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the image
                    // only from its cache. resize(1280, 720) with centerInside and onlyScaleDown
                    // fits larger images within 1280×720 and keeps their aspect ratio: a 2560×1440
                    // image becomes 1280×720 and a 2000×2000 one becomes 720×720. Smaller images
                    // keep their own size, and the placeholder stays until a bitmap arrives.
                    Picasso.get().load(rssG1.getImageUrl())
                            .resize(1280, 720)
                            .onlyScaleDown()
                            .centerInside()
                            .placeholder(R.drawable.g1_bg)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(_imgRssG1, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    // On a cache miss or any other failure, the same request is
                                    // repeated without the offline policy, so Picasso may now
                                    // fetch from the network. This second attempt has no callback,
                                    // so a further failure is not reported here.
                                    Picasso.get().load(rssG1.getImageUrl())
                                            .resize(1280, 720)
                                            .centerInside()
                                            .placeholder(R.drawable.g1_bg)
                                            .onlyScaleDown()
                                            .into(_imgRssG1);
                                }
                            });
                    // The panel is made visible at once, before the image request finishes, so the
                    // placeholder can be on screen first.
                    _viewRssG1.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_NOTICIA_UOL:
                // Same flow as the G1 case, using the UOL widgets and the uol_economia
                // placeholder.
                RssNoticia rssUol = getNoticia(midia.getMidia().getEndereco());
                if (rssUol != null) {
                    if(rssUol.getCanal() == null){
                        _txtCanalUol.setVisibility(View.GONE);
                    } else {
                        if (!rssUol.getCanal().equals("")) {
                            _txtCanalUol.setVisibility(View.VISIBLE);
                            _txtCanalUol.setText(rssUol.getCanal());
                        } else {
                            _txtCanalUol.setVisibility(View.GONE);
                        }
                    }

                    _txtTitleRssUol.setText(rssUol.getTitulo());
                    // Same offline-first load as the G1 case, with a network retry in onError.
                    Picasso.get().load(rssUol.getImageUrl())
                            .resize(1280, 720)
                            .onlyScaleDown()
                            .centerInside()
                            .placeholder(R.drawable.uol_economia)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(_imgRssUol, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get().load(rssUol.getImageUrl())
                                            .resize(1280, 720)
                                            .centerInside()
                                            .placeholder(R.drawable.uol_economia)
                                            .onlyScaleDown()
                                            .into(_imgRssUol);
                                }
                            });
                    _viewRssUol.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                }
                break;

            case TIPO_CLIMA:
                // CLIMA data is a list read by the media's address. Entry 0 fills today's widgets
                // and entries 1 to 3 fill the next three slots.
                List<RssClima> climas = getClimas(midia.getMidia().getEndereco());
                if (climas != null) {
                    // Any exception in this block is swallowed. A list with fewer than four
                    // entries fills the widgets up to the failing index, the rest keep their
                    // earlier content, and the panel is still shown below.
                    try {
                        // Today's date goes through Util.dateConverter, while the weekday labels
                        // below come from Calendar, so the two may be formatted differently.
                        _txtClimaCidade.setText(climas.get(0).getNome() + "/" + climas.get(0).getUf());
                        _txtClimaDataHoje.setText("Hoje, " + Util.dateConverter(climas.get(0).getDia()));
                        _txtClimaTempo.setText(RssClima.getDescricaoTempo(climas.get(0).getTempo()));
                        _imgClimaHoje.setImageResource(RssClima.getIdIconTempo(climas.get(0).getTempo()));
                        _txtClimaMinimaHoje.setText(climas.get(0).getMinima() + "º");
                        _txtClimaMaximaHoje.setText(climas.get(0).getMaxima() + "º");
                        _txtClimaIuvHoje.setText(climas.get(0).getIuv());

                        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and
                        // RssClima.getDia turns that number into the label. Calendar.getInstance()
                        // uses the device's default time zone, which decides the weekday for dates
                        // near midnight. The single Calendar is reused, and each setTime replaces
                        // the previous date.
                        Calendar c = Calendar.getInstance();
                        c.setTime(climas.get(2).getDia());
                        String dia = RssClima.getDia(c.get(Calendar.DAY_OF_WEEK));
                        _txtClimaDiaSemana1.setText(dia);

                        c.setTime(climas.get(3).getDia());
                        String dia2 = RssClima.getDia(c.get(Calendar.DAY_OF_WEEK));
                        _txtClimaDiaSemana2.setText(dia2);

                        // Entry 1 fills the first slot with temperatures and an icon only. The
                        // weekday labels above come from entries 2 and 3.
                        _txtClimaMinima1.setText(climas.get(1).getMinima() + "º");
                        _txtClimaMaxima1.setText(climas.get(1).getMaxima() + "º");
                        _imgClima1.setImageResource(RssClima.getIdIconTempo(climas.get(1).getTempo()));

                        _txtClimaMinima2.setText(climas.get(2).getMinima() + "º");
                        _txtClimaMaxima2.setText(climas.get(2).getMaxima() + "º");
                        _imgClima2.setImageResource(RssClima.getIdIconTempo(climas.get(2).getTempo()));

                        _txtClimaMinima3.setText(climas.get(3).getMinima() + "º");
                        _txtClimaMaxima3.setText(climas.get(3).getMaxima() + "º");
                        _imgClima3.setImageResource(RssClima.getIdIconTempo(climas.get(3).getTempo()));
                    } catch (Exception e) {
                    }
                    // Reached whether or not the try block finished, so a non-null list always
                    // shows the panel.
                    _viewRssClima.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                } else {
                    // With no cached list, the player's reprodutor advances its index and plays
                    // the next item. Every other type simply leaves its panel hidden instead.
                    viewsPlayer.reprodutor.avancarIndex();
                    viewsPlayer.reprodutor.playNext();
                }
                break;

            case TIPO_COTACAO_CAFE:
                String rssCafeString = getRssCafe(TIPO_COTACAO_CAFE);
                // getRssCafe returns null for a missing entry, and Gson's fromJson returns null
                // for a null string, so that case shows nothing. Malformed JSON, however, throws
                // here outside any try and leaves the method.
                RssCafe rssCafe = Util.getGson().fromJson(rssCafeString, RssCafe.class);
                if (rssCafe != null) {
                    // The player's own video view is hidden while the café background plays in
                    // _vvBgCafe. Nothing in this class shows it again.
                    viewsPlayer._videoPlayer.setVisibility(View.GONE);
                    _vvBgCafe.setVisibility(View.VISIBLE);

                    // _frameCafe is looked up on every call. It starts transparent and fades in
                    // only after the background video is prepared.
                    View frameVvBgCafe = _viewWithRss.findViewById(R.id._frameCafe);

                    _txtDataCafe.setText(rssCafe.getData());
                    _txtRealCafe.setText(rssCafe.getValorReal());
                    _txtDolarCafe.setText(rssCafe.getValorDolar());
                    _txtVarDiaCafe.setText(rssCafe.getVariacaoDia());
                    _txtVarMesCafe.setText(rssCafe.getVariacaoMes());

                    String path;
                    // When getDuasTelas() is "1", bg_cafe is used in portrait and bg_cafe_vert
                    // otherwise. For any other value, bg_cafe is used in landscape. A null
                    // getDuasTelas() throws here.
                    if (context.getResources().getConfiguration().orientation == (Player.playerPadrao.getDuasTelas().equals("1")
                            ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE)) {
                        path = "android.resource://" + context.getPackageName() + "/raw/bg_cafe";
                    } else {
                        path = "android.resource://" + context.getPackageName() + "/raw/bg_cafe_vert";
                    }

                    _viewRssCafe.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);

                    // Made transparent before the URI is set, so the frame stays invisible until
                    // the video is ready, including when the panel is shown again on a later call.
                    frameVvBgCafe.setAlpha(0f);
                    // Replaces any listener set by an earlier call. Preparation finishes
                    // asynchronously; then playback starts and the frame fades from alpha 0 to 1
                    // over 2000 ms.
                    _vvBgCafe.setOnPreparedListener(mediaPlayer -> {
                        _vvBgCafe.start();
                        frameVvBgCafe.setAlpha(0f);
                        frameVvBgCafe.setVisibility(View.VISIBLE);
                        // setListener(null) clears any listener left on this view's shared
                        // ViewPropertyAnimator by earlier animations.
                        frameVvBgCafe.animate().alpha(1f).setDuration(2000).setListener(null);
                    });
                    // Set last, so the prepared listener is already registered when preparation of
                    // the new URI begins.
                    _vvBgCafe.setVideoURI(Uri.parse(path));
                }
                break;
            case TIPO_NOTICIA_SAUDE:
                // Unlike G1 and UOL, this case reads the news list stored under the fixed
                // NOTICIA_SAUDE name, whatever the media's address is. getNoticia's "/"
                // replacement leaves that name unchanged, and all NOTICIA_SAUDE media share one
                // rotation index.
                RssNoticia rssSaude = getNoticia(TIPO_NOTICIA_SAUDE);
                if (rssSaude != null) {
                    if (rssSaude.getCanal() != null) {
                        if (!rssSaude.getCanal().equals("")) {
                            _txtCanalSaude.setVisibility(View.VISIBLE);
                            _txtCanalSaude.setText(rssSaude.getCanal());
                        } else {
                            _txtCanalSaude.setVisibility(View.GONE);
                        }
                    } else {
                        _txtCanalSaude.setVisibility(View.GONE);
                    }
                    _txtTitleRssSaude.setText(rssSaude.getTitulo());
                    // Same offline-first load with a network retry as the G1 case, using the
                    // saude_bg placeholder.
                    Picasso.get().load(rssSaude.getImageUrl())
                            .resize(1280, 720)
                            .onlyScaleDown()
                            .centerInside()
                            .placeholder(R.drawable.saude_bg)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(_imgRssSaude, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get().load(rssSaude.getImageUrl())
                                            .resize(1280, 720)
                                            .centerInside()
                                            .placeholder(R.drawable.saude_bg)
                                            .onlyScaleDown()
                                            .into(_imgRssSaude);
                                }
                            });
                    _viewRssSaude.setVisibility(View.VISIBLE);
                    _viewWithRss.setVisibility(View.VISIBLE);
                    // A 2500 ms fade from transparent to opaque on a decelerating curve. It is
                    // wrapped in an AnimationSet whose false argument lets the inner animation
                    // keep its own interpolator.
                    Animation animFade = new AlphaAnimation(0f, 1f);
                    animFade.setInterpolator(new DecelerateInterpolator());
                    animFade.setDuration(2500);
                    AnimationSet aSet = new AnimationSet(false);
                    aSet.addAnimation(animFade);
                    // setAnimation only attaches the set without starting it. With no start time
                    // set, the animation runs from the view's next draw, and because both views
                    // get the same set object, they fade together.
                    _viewRssSaudeTitle.setAnimation(aSet);
                    _viewRssSaudeBody.setAnimation(aSet);

                    // The image is enlarged to 1.2 times and given an offset of +10 px vertically
                    // and +30 px horizontally through zero-duration steps. It is then asked to
                    // move back by the same amounts over 3000 ms. Each ...By step is measured from
                    // the translation the view has when that step starts, and every step shares
                    // the view's single ViewPropertyAnimator. The scale is not reset here, so it
                    // stays at 1.2 on later calls.
                    _imgRssSaude.setScaleX(1.2f);
                    _imgRssSaude.setScaleY(1.2f);
                    _imgRssSaude.animate().translationYBy(10).setDuration(0).start();
                    _imgRssSaude.animate().translationXBy(30).setDuration(0).start();
                    // The listener bodies are empty. Setting one still replaces whatever listener
                    // the shared animator held, such as one left from an earlier call.
                    _imgRssSaude.animate().translationXBy(-30).setDuration(3000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                    _imgRssSaude.animate().translationYBy(-10).setDuration(3000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Reads one currency quote, using the same name for file and key ("dolar" or "euro" in
     * exibirViewRss). A missing entry, a null parse result and any exception, such as malformed
     * JSON or a null context, all give null, so callers cannot tell these cases apart.
     */
    private RssCotacao getCotacao(String cotacao) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(cotacao, Context.MODE_PRIVATE);
            String rssCotacaoString = prefs.getString(cotacao, null);

            if (rssCotacaoString != null) {
                RssCotacao rssCotacao = Util.getGson().fromJson(rssCotacaoString, RssCotacao.class);

                if (rssCotacao != null) {
                    return rssCotacao;
                }
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Same pattern as getCotacao, with COTACAO_BOI as both file name and key.
     */
    private RssCotacaoBoi getCotacaoBoi() {
        try {
            SharedPreferences prefs = context.getSharedPreferences(TIPO_COTACAO_BOI, Context.MODE_PRIVATE);
            String rssCotacaoBoiString = prefs.getString(TIPO_COTACAO_BOI, null);

            if (rssCotacaoBoiString != null) {
                RssCotacaoBoi rssCotacaoBoi = Util.getGson().fromJson(rssCotacaoBoiString, RssCotacaoBoi.class);

                if (rssCotacaoBoi != null) {
                    return rssCotacaoBoi;
                }
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Reads the cached draw for one LOTERIA_ constant, which serves as both file name and key.
     * Like the other readers, it turns every failure into null.
     */
    private RssLoteria getLoteria(String tipoLoteria) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(tipoLoteria, Context.MODE_PRIVATE);
            String rssLoteriaString = prefs.getString(tipoLoteria, null);

            if (rssLoteriaString != null) {
                RssLoteria rssLoteria = Util.getGson().fromJson(rssLoteriaString, RssLoteria.class);

                if (rssLoteria != null) {
                    return rssLoteria;
                }
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Returns one item from a cached news list and advances a stored position, so successive calls
     * cycle through the list. The list is parsed again on every call, and the position is saved in
     * the same preferences file under the key plus "_id".
     */
    private RssNoticia getNoticia(String endereco) {
        try {
            int index = 0;
            // SharedPreferences names become file names and may not contain "/", since
            // getSharedPreferences throws IllegalArgumentException for a path separator. An
            // address such as "a/b/c" is therefore stored as "a-b-c", and two addresses that
            // differ only by "/" versus "-" share one cache.
            String fontKey = endereco.replace("/", "-");

            SharedPreferences prefs = context.getSharedPreferences(fontKey, Context.MODE_PRIVATE);
            String rssNoticiaString = prefs.getString(fontKey, null);
            // Defaults to 0, so the first call for an address shows the first item.
            int id = prefs.getInt(fontKey + "_id", 0);

            if (rssNoticiaString != null) {
                // TypeToken keeps the generic element type at runtime, so Gson builds RssNoticia
                // objects rather than untyped maps.
                Type listType = new TypeToken<ArrayList<RssNoticia>>() {
                }.getType();
                ArrayList<RssNoticia> rssNoticias = Util.getGson().fromJson(rssNoticiaString, listType);

                // A null parse result or an empty list returns null without touching the stored
                // index.
                if (rssNoticias != null && !rssNoticias.isEmpty()) {
                    RssNoticia rssNoticia;

                    // Worked example with three items: stored ids 0, 1 and 2 show items 0, 1 and 2
                    // and store 1, 2 and 3. A stored 3 is out of range, so item 0 is shown, 1 is
                    // stored, and the cycle continues from item 1. If the list shrinks, say from
                    // five items to two while 4 is stored, the same branch restarts at item 0.
                    if (id < rssNoticias.size()) {
                        rssNoticia = rssNoticias.get(id);
                        index = id + 1;
                    } else {
                        // wrapped around: show the first item, continue with the second next time
                        rssNoticia = rssNoticias.get(0);
                        index = 1;
                    }

                    // apply() writes to disk asynchronously and reports no failure. The in-memory
                    // value changes at once, so the next call sees the new index even before the
                    // write finishes.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(fontKey + "_id", index);
                    editor.apply();

                    return rssNoticia;
                }


            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Unlike the other readers, the file name is fixed to CLIMA and the media's address is the key
     * inside it, so every CLIMA address shares one file.
     */
    private List<RssClima> getClimas(String endereco) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(TIPO_CLIMA, Context.MODE_PRIVATE);
            String rssClimasString = prefs.getString(endereco, null);

            if (rssClimasString != null) {
                // The TypeToken gives Gson the element type, so the list holds RssClima objects.
                Type listType = new TypeToken<List<RssClima>>() {
                }.getType();
                List<RssClima> rssClimas = Util.getGson().fromJson(rssClimasString, listType);

                if (rssClimas != null) {
                    return rssClimas;
                }
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Returns the raw JSON rather than a parsed object, so parse errors surface in the caller,
     * outside any try. The argument is both file name and key.
     */
    private String getRssCafe(String endereco) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(endereco, Context.MODE_PRIVATE);
            String rssCafeString = prefs.getString(endereco, null);

            if (rssCafeString != null) {
                return rssCafeString;
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
