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

    void setGuicheDataChamou(int id, String guiche, Date dataChamou, String usuario);

    void atualizarAtendido(int id, boolean atendido);

    Senha getFirst(String fila);

    Senha getFirstPreferencial(String fila);

    Senha getLastChamado(String fila);

    /**
     * getSenha(String) and getSenha(String, String) differ only in arity. A call with one String
     * argument resolves to this form, and a call with two resolves to the other.
     */
    Senha getSenha(String id);

    Senha getLast(int id);

    void clear(String id);

    void clear();

    Senha getSenha(String fila, String id);

    List<Senha> getAllNaoChamadas(int id);
}
