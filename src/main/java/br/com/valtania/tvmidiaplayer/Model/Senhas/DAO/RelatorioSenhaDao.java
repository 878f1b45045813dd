/*
 * Declares the data operations for RelatorioSenha records: inserting from varargs or a list,
 * deleting one or many, clearing, listing all in two forms, and looking up by one id or an array
 * of ids.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;

import java.util.List;

public interface RelatorioSenhaDao {

    void insert(RelatorioSenha... relatorioSenha);

    void insertAll(List<RelatorioSenha> relatorioSenhas);

    void delete(RelatorioSenha relatorioSenha);

    void deleteAll(List<RelatorioSenha> relatorioSenhas);

    void clear();

    List<RelatorioSenha> getAll();

    List<RelatorioSenha> getAllAsync();

    List<RelatorioSenha> loadAllByIds(int[] idRelatorioSenha);

    RelatorioSenha loadById(int idRelatorioSenha);
}
