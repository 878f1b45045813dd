/*
 * Declares the reads and writes on Senha records: filtered lists, single lookups, inserts, deletes
 * and field updates.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import br.com.valtania.tvmidiaplayer.Model.Senhas.Senha;

import java.util.Date;
import java.util.List;

public interface SenhaDao {
    List<Senha> getAll(String fila);

    List<Senha> getAllSemGuiche(String fila);

    List<Senha> getAllSemGuiche();

    List<Senha> getAllComGuiche(String fila);

    List<Senha> getAllComGuiche();

    void insertAll(Senha... senhas);

    void delete(Senha senha);

    void setGuicheDataChamou(int numero, String guiche, Date dataChamou, String fila);

    void atualizarAtendido(int id, boolean atendido);

    Senha getFirst(String fila);

    Senha getFirstPreferencial(String fila);

    Senha getLastChamado(String guiche);

    Senha getSenha(String numero);

    /**
     * The queue id is an int here and in getAllNaoChamadas but a String in clear and getSenha, so
     * callers convert between the two types.
     */
    Senha getLast(int idFila);

    void clear(String idFila);

    void clear();

    Senha getSenha(String numero, String idFila);

    List<Senha> getAllNaoChamadas(int idFila);
}
