/*
 * Declares how stored RelatorioMidia playback reports are inserted, deleted, cleared and read,
 * including a read of only the rows not yet marked synchronized.
 */
package br.com.valtania.tvmidiaplayer.Model.Relatorio;

import java.util.List;

public interface RelatorioMidiaDao {
    void insert(RelatorioMidia... relatorioMidias);

    void insertAll(List<RelatorioMidia> relatorioMidias);

    void delete(RelatorioMidia relatorioMidias);

    void deleteAll(List<RelatorioMidia> relatorioMidias);

    void clear();

    List<RelatorioMidia> getAll();

    List<RelatorioMidia> getAllAsync();

    List<RelatorioMidia> loadAllByIds(int[] idRelatorioMidia);

    RelatorioMidia loadById(int idRelatorioMidia);
}
