/*
 * Keeps a list of users (name, password, queues string and numeric code) as one JSON array in the
 * private "usuarios" preferences. The static methods read the whole array, change a copy and write
 * it back. Adding and deleting first seed a default ADMIN user when the store is missing or empty.
 * The constructor gives each new user a code one above the highest stored code, so the user must
 * be built before it is added.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.valtania.tvmidiaplayer.Util.Util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UsuarioSenhas {
    String nomeUsuario;
    String senha;
    String filas;
    int codigo;

    /**
     * Example: stored codes 1, 3 and 2 give maiorCodigo 3 and a new code of 4. An empty stored
     * list gives 1, since maiorCodigo stays 0. The code is set here only, not when
     * adicionarUsuario saves the user.
     */
    public UsuarioSenhas(String nomeUsuario, String senha, String filas, Context context) {
        this.nomeUsuario = nomeUsuario;
        this.senha = senha;
        this.filas = filas;
        this.codigo = 0;

        List<UsuarioSenhas> usuariosSenha = getUsuariosSenha(context);
        if (usuariosSenha != null) {
            int maiorCodigo = 0;
            for(UsuarioSenhas u :usuariosSenha) {
                if (u.codigo >= maiorCodigo) {
                    maiorCodigo = u.codigo;
                }
            }
            this.codigo = ++maiorCodigo;
        } else {
            this.codigo = 1;
        }
    }

    public static void excluirUsuario(int codigoUsuario, Context context) {
        List<UsuarioSenhas> usuarios = new ArrayList<>();

        List<UsuarioSenhas> usuariosSenha = getUsuariosSenha(context);
        if (usuariosSenha == null) {
            // The seeded user is built while the store is still missing, so it gets code 1.
            usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
            setUsuariosSenhas(usuarios, context);
        } else if (usuariosSenha.isEmpty()) {
            usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
            setUsuariosSenhas(usuarios, context);
        }

        // Reads again after the possible seed. apply updates the in-memory preferences at once, so
        // the seeded user is already visible here.
        usuarios = new ArrayList<>(getUsuariosSenha(context));

        // Only the first user with a matching code is removed. An unknown code leaves the list
        // unchanged, but the list is still written back.
        int indiceUsuarioExcluir = -1;
        for(int i = 0; i < usuarios.size(); i++) {
            if (usuarios.get(i).codigo == codigoUsuario) {
                indiceUsuarioExcluir = i;
                break;
            }
        }

        if (indiceUsuarioExcluir != -1) {
            usuarios.remove(indiceUsuarioExcluir);
        }

        setUsuariosSenhas(usuarios, context);
    }

    public static void adicionarUsuario(UsuarioSenhas usuario, Context context) {
        List<UsuarioSenhas> usuarios = new ArrayList<>();

        List<UsuarioSenhas> usuariosSenha = getUsuariosSenha(context);
        if (usuariosSenha == null) {
            usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
            setUsuariosSenhas(usuarios, context);
        } else if (usuariosSenha.isEmpty()) {
            usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
            setUsuariosSenhas(usuarios, context);
        }

        usuarios = new ArrayList<>(getUsuariosSenha(context));
        // The user keeps the code set by its constructor; the code and name are not checked for
        // duplicates.
        usuarios.add(usuario);

        setUsuariosSenhas(usuarios, context);
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getFilas() {
        return filas;
    }

    public void setFilas(String filas) {
        this.filas = filas;
    }

    public static void setUsuariosSenhas(List<UsuarioSenhas> lista, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("usuarios", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // A null list removes the key. getUsuariosSenha then returns null, and the next add or
        // delete seeds the default user again.
        if (lista != null) {
            prefsEditor.putString("usuarios", Util.getGson().toJson(lista));
        } else {
            prefsEditor.remove("usuarios");
        }
        prefsEditor.apply();
    }

    public static List<UsuarioSenhas> getUsuariosSenha(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("usuarios", Context.MODE_PRIVATE);
        String jsonUsuarios = sharedPreferences.getString("usuarios",null);
        if (jsonUsuarios != null) {
            // The TypeToken keeps the element type List<UsuarioSenhas>, which a plain class
            // literal would lose to erasure.
            Type lista = new TypeToken<List<UsuarioSenhas>>(){}.getType();
            return Util.getGson().fromJson(jsonUsuarios, lista);
        }
        // Null means nothing is stored, which is different from a stored empty list.
        return null;
    }

    public static UsuarioSenhas getUsuarioSenha(String usuario, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("usuarios",Context.MODE_PRIVATE);
        String jsonUsuarios = sharedPreferences.getString("usuarios",null);
        if (jsonUsuarios != null) {
            Type lista = new TypeToken<List<UsuarioSenhas>>(){}.getType();
            List<UsuarioSenhas> usuariosSenhas = Util.getGson().fromJson(jsonUsuarios, lista);
            for(UsuarioSenhas usuarioSenhas : usuariosSenhas) {
                // The match ignores case, so "admin" finds "ADMIN", and the first match wins.
                // usuario must be non-null whenever a list is stored.
                if (usuarioSenhas.nomeUsuario.toUpperCase().equals(usuario.toUpperCase())) {
                    return usuarioSenhas;
                }
            }
        }
        return null;
    }

}
